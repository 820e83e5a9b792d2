/*
 * Declares a video view bound to an ExoPlayer: create the view, attach or detach a player, and
 * pass in the resize mode and video size.
 */
package app.player

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer

/**
 * A view that shows an [ExoPlayer]'s video, sized by the player's resize mode and video size.
 */
interface VideoSurfaceProvider {
    fun createView(ctx: Context): View
    fun setResizeMode(mode: Int)
    fun setVideoSize(width: Int, height: Int)
    fun attachToPlayer(exoPlayer: ExoPlayer)
    fun detachFromPlayer(exoPlayer: ExoPlayer)
    fun getView(): View?
}
