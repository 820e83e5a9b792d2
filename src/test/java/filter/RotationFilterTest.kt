/*
 * Checks RotationFilter in three ways. It checks the eight texture coordinates for every
 * RotationMode under a crop region, read from the filter's private textureCoordBuffer by
 * reflection. It checks the output size, which is rotated first and cropped after. It checks that
 * a target gets size, framebuffer and frame in that order, always under the index it was added
 * with.
 */
package filter

import android.graphics.RectF
import app.filter.FrameConsumer
import app.gl.Framebuffer
import app.gl.OutputConfig
import com.alien.gpuimage.RotationMode
import graphics.Size
import java.nio.FloatBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RotationFilterTest {

    private fun RotationFilter.coordinates(): FloatArray {
        // Reflection on textureCoordBuffer depends on that private field's name; renaming the
        // field breaks this test.
        val buffer = RotationFilter::class.java.getDeclaredField("textureCoordBuffer")
            .apply { isAccessible = true }.get(this) as FloatBuffer
        // duplicate() reads through a separate position, so the filter's own buffer position is
        // left as it was. The 8 floats are four (x, y) pairs.
        return FloatArray(8).also { buffer.duplicate().get(it) }
    }

    @Test
    fun textureCoordinatesFollowRotationAndCrop() {
        // Crop region 0.1 to 0.6 across and 0.2 to 0.45 down; each expected array lists its four
        // corners in that region.
        val (l, t, r, b) = listOf(0.1f, 0.2f, 0.6f, 0.45f)
        // For example, RotateLeft starts at (b, 1 - r) = (0.45, 0.4), while NoRotation starts at
        // the top left corner (0.1, 0.2).
        val expected = mapOf(
            RotationMode.NoRotation to floatArrayOf(l, t, r, t, l, b, r, b),
            RotationMode.RotateLeft to floatArrayOf(b, 1 - r, b, 1 - l, t, 1 - r, t, 1 - l),
            RotationMode.RotateRight to floatArrayOf(t, 1 - l, t, 1 - r, b, 1 - l, b, 1 - r),
            RotationMode.FlipVertical to floatArrayOf(l, b, r, b, l, t, r, t),
            RotationMode.FlipHorizontal to floatArrayOf(r, t, l, t, r, b, l, b),
            RotationMode.Rotate180 to floatArrayOf(r, b, l, b, r, t, l, t),
            RotationMode.RotateRightFlipVertical to floatArrayOf(t, 1 - r, t, 1 - l, b, 1 - r, b, 1 - l),
            RotationMode.RotateRightFlipHorizontal to floatArrayOf(b, 1 - l, b, 1 - r, t, 1 - l, t, 1 - r),
        )
        val filter = RotationFilter()
        filter.setCropRegion(RectF(l, t, r, b))
        // Before any rotation is set, the crop already applies under NoRotation.
        assertArrayEquals(expected.getValue(RotationMode.NoRotation), filter.coordinates(), 1e-6f)
        for ((mode, coordinates) in expected) {
            filter.setInputRotation(mode, 0)
            assertArrayEquals(mode.name, coordinates, filter.coordinates(), 1e-6f)
        }
    }

    @Test
    fun outputSizeIsRotatedAndCropped() {
        val filter = RotationFilter()
        filter.setCropRegion(RectF(0f, 0f, 0.5f, 0.25f))
        // 0.5 of 1000 wide and 0.25 of 800 high gives 500 x 200.
        filter.setInputSize(Size(1000, 800), 0)
        assertEquals(500 to 200, filter.currentOutputSize!!.let { it.width to it.height })
        // A quarter turn swaps the sides before the crop.
        filter.setInputRotation(RotationMode.RotateRight, 0)
        // The size is set again so that the output is worked out under the new rotation: 1000 x
        // 800 becomes 800 x 1000, cropped to 400 x 250.
        filter.setInputSize(Size(1000, 800), 0)
        assertEquals(400 to 250, filter.currentOutputSize!!.let { it.width to it.height })
    }

    @Test
    fun targetsGetTheFramebufferUnderTheirIndexOnce() {
        val calls = mutableListOf<String>()
        val target = object : FrameConsumer {
            override fun setInputFramebuffer(framebuffer: Framebuffer, index: Int) {
                calls += "framebuffer ${framebuffer.width}x${framebuffer.height} $index"
            }

            override fun nextAvailableTextureIndex() = 0
            override fun setInputSize(size: Size?, index: Int) {
                calls += "size ${size!!.width}x${size.height} $index"
            }

            override fun newFrameReadyAtTime(timestamp: Long, index: Int) {
                calls += "frame $timestamp $index"
            }
        }
        val filter = RotationFilter()
        // With a framebuffer already present, adding a target hands it over at once under the
        // target's index 2.
        filter.framebuffer = Framebuffer(4, 2, OutputConfig())
        filter.addTargetWithIndex(target, 2)
        // Repeated: ignored, the first index stays.
        filter.addTargetWithIndex(target, 5)
        // As a repeat, this call also makes no further call on the target.
        filter.addTarget(target)
        assertEquals(listOf("framebuffer 4x2 2"), calls)

        calls.clear()
        filter.setInputRotation(RotationMode.NoRotation, 0)
        filter.setInputSize(Size(4, 2), 0)
        filter.setInputFramebuffer(Framebuffer(4, 2, OutputConfig()), 0)
        filter.newFrameReadyAtTime(7, 0)
        // The filter receives everything under its input index 0, yet the target gets each call
        // once, under its own index 2.
        assertEquals(listOf("size 4x2 2", "framebuffer 4x2 2", "frame 7 2"), calls)
    }
}
