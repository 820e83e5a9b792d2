/*
 * Wraps a single PlayerSurfaceView that is built on first request and reused afterwards.
 * Visibility, sizing, player attach and player detach quietly do nothing until createView has run.
 */
package app.player

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import videoview.SurfaceProvider

/**
 * Lazily creates a [PlayerSurfaceView] and attaches it to or detaches it from an [ExoPlayer]
 * as its video surface.
 */
class PlayerSurfaceProvider() : SurfaceProvider {
    private var surfaceView: PlayerSurfaceView? = null

    /**
     * Later calls return the cached view and ignore the new context.
     */
    override fun createView(ctx: Context): View = surfaceView ?: PlayerSurfaceView(ctx).also { surfaceView = it }

    override fun setVisibility(visibility: Int) {
        surfaceView?.updateVisibility(visibility)
    }

    override fun setSurfaceSize(width: Int, height: Int) {
        surfaceView?.setSurfaceSize(width, height)
    }

    /**
     * If this is called before createView, the player gets no surface.
     */
    override fun attachPlayer(exoPlayer: ExoPlayer) {
        surfaceView?.let { exoPlayer.setVideoSurfaceView(it) }
    }

    override fun detachPlayer(exoPlayer: ExoPlayer) {
        surfaceView?.let { exoPlayer.clearVideoSurfaceView(it) }
    }

    override fun getView(): View? = surfaceView
}
