/*
 * Shares the callbacks of a full-size TextureView between two listeners, one set through the
 * standard setter and one internal one. A single forwarding listener stays installed on the view
 * and calls both. The view sizes itself through a video size measurer fed by setVideoSize and
 * setResizeMode. It can also attach itself to an ExoPlayer as its video output, or detach itself
 * from one.
 */
package app.texture

import app.display.VideoSizeMeasurer
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer

class ForwardingTextureView(context: Context) : TextureView(context) {
    private val sizer = VideoSizeMeasurer()
    private var externalListener: SurfaceTextureListener? = null
    private var internalListener: SurfaceTextureListener? = null

    // Forwards every callback to the external listener first, then to the internal one.
    private val forwardingListener: SurfaceTextureListener = object : SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            externalListener?.onSurfaceTextureAvailable(surface, width, height)
            internalListener?.onSurfaceTextureAvailable(surface, width, height)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            externalListener?.onSurfaceTextureSizeChanged(surface, width, height)
            internalListener?.onSurfaceTextureSizeChanged(surface, width, height)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // Only the external listener's answer is returned. A missing external listener or a
            // false answer gives false, which for TextureView means the SurfaceTexture is not
            // released on return. The internal listener's result is ignored.
            val result = externalListener?.onSurfaceTextureDestroyed(surface)
            internalListener?.onSurfaceTextureDestroyed(surface)
            return result == true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            externalListener?.onSurfaceTextureUpdated(surface)
            internalListener?.onSurfaceTextureUpdated(surface)
        }
    }

    init {
        // Both dimensions fill the parent, and onMeasure then sets the final size from the
        // measurer.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Calls super directly so the forwarder is installed without being stored as the external
        // listener.
        super.setSurfaceTextureListener(forwardingListener)
    }

    fun attachToPlayer(player: ExoPlayer) {
        player.setVideoTextureView(this)
    }

    fun detachFromPlayer(player: ExoPlayer) {
        player.clearVideoTextureView(this)
    }

    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        // The caller's listener becomes the external one and the forwarder stays installed, so the
        // internal listener keeps receiving callbacks.
        externalListener = listener
        super.setSurfaceTextureListener(forwardingListener)
    }

    override fun getSurfaceTextureListener(): SurfaceTextureListener? {
        // Hands back the caller's own listener, not the forwarder, so code reading it back sees
        // what it set.
        return externalListener
    }

    fun setInternalListener(listener: SurfaceTextureListener) {
        internalListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measured = sizer.measure(widthMeasureSpec, heightMeasureSpec)
        // The measurer returns width at index 0 and height at index 1, and super.onMeasure is not
        // called.
        setMeasuredDimension(measured[0], measured[1])
    }

    fun setVideoSize(width: Int, height: Int) {
        // Zero or negative sizes are ignored, leaving the previous size and layout unchanged.
        if (width > 0 && height > 0) {
            sizer.setVideoSize(width, height)
            requestLayout()
        }
    }

    fun setResizeMode(resizeMode: Int) {
        // Only passes the mode on and, unlike setVideoSize, does not request a new layout.
        sizer.setScaleMode(resizeMode)
    }
}
