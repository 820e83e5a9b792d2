/*
 * Crops and reorients frames by drawing the input with texture coordinates built from a normalized
 * crop rectangle and the current input rotation. setCropRegion and setInputRotation both rewrite
 * the shared textureCoordBuffer, which newFrameReadyAtTime passes with the vertex buffer to draw
 * before finishing the frame. setInputSize scales the rotated input size by the crop fraction and
 * forwards it as the output size unless it matches the current output size.
 */
package filter

import android.graphics.RectF
import com.alien.gpuimage.RotationMode
import kotlin.math.roundToInt
import graphics.GlBuffers
import graphics.Size

class RotationFilter : FrameFilter() {
    /**
     * Crop region in normalized texture space, 0..1 on each axis; it starts as the whole frame.
     */
    private val cropRect = RectF(0f, 0f, 1f, 1f)
    private var vertexBuffer = GlBuffers.defaultVertexBuffer()
    private val inputSize = Size()

    fun setCropRegion(rectF: RectF) {
        // Each edge must lie in 0..1, or check throws IllegalStateException before any state
        // changes.
        check(rectF.left in 0.0..1.0)
        check(rectF.top in 0.0..1.0)
        check(rectF.right in 0.0..1.0)
        check(rectF.bottom in 0.0..1.0)

        cropRect.set(rectF)
        // The vertex buffer is reset to the default quad, so only the texture coordinates carry
        // the crop.
        vertexBuffer = GlBuffers.defaultVertexBuffer()
        updateTextureCoordinates()
    }

    // Maps the crop rectangle to texture coordinates for the current input rotation.
    private fun updateTextureCoordinates() {
        val left = cropRect.left
        val top = cropRect.top
        val right = cropRect.right
        val bottom = cropRect.bottom
        // Four (s, t) pairs, one per corner of the drawn quad; for NoRotation with crop (0.25, 0,
        // 0.75, 1) this becomes 0.25,0, 0.75,0, 0.25,1, 0.75,1.
        val textures = FloatArray(8)
        when (this.inputRotation) {
            RotationMode.NoRotation -> {
                textures[0] = left
                textures[1] = top
                textures[2] = right
                textures[3] = top
                textures[4] = left
                textures[5] = bottom
                textures[6] = right
                textures[7] = bottom
            }
            // Rotated modes swap axes: the crop's vertical edges become s values, and the
            // horizontal edges, mirrored as 1 - x, become t values; with left 0.2 and right 0.6, t
            // takes 0.4 and 0.8.
            RotationMode.RotateLeft -> {
                textures[0] = bottom
                textures[1] = 1 - right
                textures[2] = bottom
                textures[3] = 1 - left
                textures[4] = top
                textures[5] = 1 - right
                textures[6] = top
                textures[7] = 1 - left
            }
            RotationMode.RotateRight -> {
                textures[0] = top
                textures[1] = 1 - left
                textures[2] = top
                textures[3] = 1 - right
                textures[4] = bottom
                textures[5] = 1 - left
                textures[6] = bottom
                textures[7] = 1 - right
            }
            RotationMode.FlipVertical -> {
                textures[0] = left
                textures[1] = bottom
                textures[2] = right
                textures[3] = bottom
                textures[4] = left
                textures[5] = top
                textures[6] = right
                textures[7] = top
            }
            RotationMode.FlipHorizontal -> {
                textures[0] = right
                textures[1] = top
                textures[2] = left
                textures[3] = top
                textures[4] = right
                textures[5] = bottom
                textures[6] = left
                textures[7] = bottom
            }
            RotationMode.Rotate180 -> {
                textures[0] = right
                textures[1] = bottom
                textures[2] = left
                textures[3] = bottom
                textures[4] = right
                textures[5] = top
                textures[6] = left
                textures[7] = top
            }
            RotationMode.RotateRightFlipVertical -> {
                textures[0] = top
                textures[1] = 1 - right
                textures[2] = top
                textures[3] = 1 - left
                textures[4] = bottom
                textures[5] = 1 - right
                textures[6] = bottom
                textures[7] = 1 - left
            }
            RotationMode.RotateRightFlipHorizontal -> {
                textures[0] = bottom
                textures[1] = 1 - left
                textures[2] = bottom
                textures[3] = 1 - right
                textures[4] = top
                textures[5] = 1 - left
                textures[6] = top
                textures[7] = 1 - right
            }
        }
        // put advances the position to the end of the eight floats; rewind sets it back to zero so
        // draw reads from the start and the next put does not overflow.
        textureCoordBuffer.put(textures)
        textureCoordBuffer.rewind()
    }

    /**
     * Eight-float buffer that updateTextureCoordinates overwrites in place on every call.
     */
    private val textureCoordBuffer =
        GlBuffers.createFloatBuffer(floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))

    override fun newFrameReadyAtTime(timestamp: Long, index: Int) {
        draw(vertexBuffer, textureCoordBuffer)
        finish(timestamp)
    }

    override fun setInputRotation(rotation: RotationMode, index: Int) {
        // The superclass call comes first so inputRotation already holds the new mode when the
        // coordinates are rebuilt.
        super.setInputRotation(rotation, index)
        updateTextureCoordinates()
    }

    override fun setInputSize(size: Size?, index: Int) {
        // A null size throws here through !!.
        val rotatedSize = rotatedSize(size!!, index)
        inputSize.copyFrom(rotatedSize)
        val outSize = Size().apply {
            // For example, a rotated size of 1080x1920 with a crop width of 0.5 and height of 1
            // gives 540x1920.
            width = (rotatedSize.width * cropRect.width()).roundToInt()
            height = (rotatedSize.height * cropRect.height()).roundToInt()
        }
        // A non-empty size equal to the current output size needs no update.
        if (outSize.width != 0 || outSize.height != 0) {
            if (currentOutputSize?.width == outSize.width && currentOutputSize?.height == outSize.height) {
                return
            }
        }
        super.setInputSize(outSize, index)
    }
}
