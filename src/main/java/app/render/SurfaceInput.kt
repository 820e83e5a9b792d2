/*
 * Exposes a Surface backed by a SurfaceTexture on the renderer's texture, and passes each
 * available frame to the renderer. Targets, rotation and size are handed to the renderer rather
 * than kept in the base class lists.
 */
package app.render

import app.input.Renderer
import android.graphics.SurfaceTexture
import android.view.Surface
import app.gl.GlThread
import app.filter.FrameConsumer

class SurfaceInput : FrameOutput() {
    private val renderer = Renderer()
    private var surfaceTexture: SurfaceTexture? = null

    var surface: Surface? = null
        private set

    init {
        // Creates the shared GL thread only when none has been created yet.
        if (!GlThread.isCreated) {
            GlThread(true)
            runOnRenderThread { releaseGlContext() }
        }
        renderer.initialize()
        // The SurfaceTexture is bound to the renderer's texture, so frames drawn into surface end
        // up in that texture.
        val st = SurfaceTexture(renderer.textureId)
        surfaceTexture = st
        surface = Surface(st)
        st.setOnFrameAvailableListener { onFrameAvailable(it) }
    }

    private fun releaseGlContext() {
        GlThread.release()
    }

    private fun onFrameAvailable(st: SurfaceTexture) {
        // Here st.timestamp is still the previous frame's; the renderer reads this frame's time
        // after updateTexImage.
        renderer.onFrame(surfaceTexture, st.timestamp)
    }

    override fun addTarget(target: FrameConsumer?) {
        renderer.addTarget(target)
    }

    override fun addTargetWithIndex(target: FrameConsumer?, index: Int) {
        renderer.addTargetWithIndex(target, index)
    }

    fun release() {
        // The renderer is released first, then the Surface, then the SurfaceTexture it wraps.
        renderer.release()
        surface?.release()
        surfaceTexture?.release()
    }

    // Rotated frames swap width and height.
    fun updateSize(rawWidth: Int, rawHeight: Int, degrees: Int) {
        renderer.setRotation(degrees)
        // Example: 1920x1080 at 90 degrees becomes setSize(1080, 1920), while 0 or 180 keep the
        // order.
        if (degrees == 90 || degrees == 270) {
            renderer.setSize(rawHeight, rawWidth)
        } else {
            renderer.setSize(rawWidth, rawHeight)
        }
    }
}
