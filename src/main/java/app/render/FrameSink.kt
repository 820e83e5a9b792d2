/*
 * Ends the pipeline with a single input at index 0. Each newFrameReadyAtTime keeps or drops the
 * frame by its time, reads kept frames with glReadPixels, and passes a new Bitmap to onFrame, so
 * it runs on the GL thread.
 */
package app.render

import android.graphics.Bitmap
import android.opengl.GLES20
import app.filter.FrameConsumer
import app.gl.Framebuffer
import graphics.Size
import java.nio.ByteBuffer

/**
 * The end of a frame pipeline: reads frames back into Bitmaps, at most fps a second, and hands each
 * on with its time in microseconds.
 */
class FrameSink(fps: Int, private val onFrame: (Bitmap, Long) -> Unit) : FrameConsumer {
    /**
     * Nanoseconds between kept frames: fps 30 gives 33,333,333, and fps 0 throws
     * ArithmeticException.
     */
    private val interval = 1_000_000_000L / fps
    private var framebuffer: Framebuffer? = null
    private var next = 0L

    override fun setInputFramebuffer(framebuffer: Framebuffer, index: Int) {
        this.framebuffer = framebuffer
    }

    override fun nextAvailableTextureIndex() = 0

    // The framebuffer carries the size.
    override fun setInputSize(size: Size?, index: Int) {}

    override fun newFrameReadyAtTime(timestamp: Long, index: Int) {
        val fb = framebuffer ?: return
        // Frames are kept at 1/fps steps; a quarter step early still counts, against jitter.
        if (timestamp + interval / 4 < next) return
        // With fps 30, a frame at 1,000,000,000 sets next to 1,033,333,333. One at 1,025,000,000
        // is then kept, because adding 8,333,333 does not fall below next, while one at
        // 1,020,000,000 would be dropped.
        next = maxOf(next, timestamp) + interval
        fb.activate()
        // A new buffer and Bitmap are made for every kept frame, and onFrame receives the Bitmap.
        val pixels = ByteBuffer.allocateDirect(fb.width * fb.height * 4)
        GLES20.glReadPixels(0, 0, fb.width, fb.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
        // RGBA bytes are ARGB_8888's order in memory, and the first row read is the image's top.
        val bitmap = Bitmap.createBitmap(fb.width, fb.height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(pixels)
        onFrame(bitmap, timestamp / 1000)
    }
}
