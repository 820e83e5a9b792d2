/*
 * A SurfaceView that callers show, hide and size from outside.
 */
package app.player

import android.content.Context
import android.view.SurfaceView

class PlayerSurfaceView(context: Context) : SurfaceView(context) {

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    fun updateVisibility(visibility: Int) {
        this.visibility = visibility
    }

    // The buffer keeps this size whatever the view's layout size is.
    fun setSurfaceSize(width: Int, height: Int) {
        holder.setFixedSize(width, height)
    }
}
