// Stands in for videoview.SurfaceProvider of the EasyPlayer video view library (no Maven registry
// serves it): a view that an ExoPlayer draws its video on.
package videoview

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer

interface SurfaceProvider {
    fun createView(ctx: Context): View
    fun setVisibility(visibility: Int)
    fun setSurfaceSize(width: Int, height: Int)
    fun attachPlayer(exoPlayer: ExoPlayer)
    fun detachPlayer(exoPlayer: ExoPlayer)
    fun getView(): View?
}
