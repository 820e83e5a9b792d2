/*
 * Supplies one ForwardingTextureView as an ExoPlayer's video surface, creating it on the first
 * createView call and reusing it after that. Resize, size and player calls do nothing until the
 * view exists. An internal surface listener set earlier is held and given to the view when it is
 * created.
 */
package app.texture

import android.content.Context
import android.view.TextureView
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.player.VideoSurfaceProvider

class TextureViewProvider : VideoSurfaceProvider {
    var textureView: ForwardingTextureView? = null
        private set
    private var pendingListener: TextureView.SurfaceTextureListener? = null

    override fun createView(ctx: Context): View {
        var tv = textureView
        if (tv == null) {
            // Later calls return this same view and ignore their context.
            tv = ForwardingTextureView(ctx)
            this.textureView = tv
            val listener = pendingListener
            if (listener != null) {
                tv.setInternalListener(listener)
            }
        }
        return tv
    }

    override fun setResizeMode(mode: Int) {
        // Before createView this returns without storing the mode, so the mode is not applied
        // later.
        val tv = textureView ?: return
        tv.setResizeMode(mode)
    }

    override fun setVideoSize(width: Int, height: Int) {
        val tv = textureView ?: return
        tv.setVideoSize(width, height)
    }

    override fun attachToPlayer(exoPlayer: ExoPlayer) {
        val tv = textureView ?: return
        exoPlayer.setVideoTextureView(tv)
    }

    override fun detachFromPlayer(exoPlayer: ExoPlayer) {
        val tv = textureView ?: return
        exoPlayer.clearVideoTextureView(tv)
    }

    override fun getView(): View? {
        return textureView
    }

    // Kept so a view created later still receives the listener.
    fun setSurfaceListener(listener: TextureView.SurfaceTextureListener) {
        textureView?.setInternalListener(listener)
        pendingListener = listener
    }
}
