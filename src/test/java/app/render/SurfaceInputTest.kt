/*
 * Checks that SurfaceInput reports each frame's size to its targets with width and height swapped
 * at 90 and 270 degrees. The test reaches the private SurfaceTexture by reflection and calls its
 * native frame-available entry directly. It then idles the main looper so the frame is handled and
 * reads the size the target recorded.
 */
package app.render

import android.graphics.SurfaceTexture
import android.os.Looper
import app.filter.FrameConsumer
import app.gl.Framebuffer
import graphics.Size
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SurfaceInputTest {

    @Test
    fun framesAreSizedWithSidesSwappedAt90And270() {
        // poll waits up to five seconds, so the check does not depend on which thread reports the
        // size.
        val sizes = LinkedBlockingQueue<String>()
        val input = SurfaceInput()
        input.addTarget(object : FrameConsumer {
            override fun setInputFramebuffer(framebuffer: Framebuffer, index: Int) {}
            override fun nextAvailableTextureIndex() = 0
            override fun setInputSize(size: Size?, index: Int) {
                sizes += "${size!!.width}x${size.height}"
            }

            override fun newFrameReadyAtTime(timestamp: Long, index: Int) {}
        })
        val texture = SurfaceInput::class.java.getDeclaredField("surfaceTexture")
            .apply { isAccessible = true }.get(input) as SurfaceTexture
        // What the native side calls when the producer queues a frame.
        val frameAvailable = SurfaceTexture::class.java
            .getDeclaredMethod("postEventFromNative", WeakReference::class.java).apply { isAccessible = true }
        // Each size update is followed by exactly one frame; at 90 degrees, 1920x1080 is reported
        // as 1080x1920.
        for ((degrees, size) in listOf(0 to "1920x1080", 90 to "1080x1920", 180 to "1920x1080", 270 to "1080x1920")) {
            input.updateSize(1920, 1080, degrees)
            frameAvailable.invoke(null, WeakReference(texture))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("$degrees", size, sizes.poll(5, TimeUnit.SECONDS))
        }
        input.release()
    }
}
