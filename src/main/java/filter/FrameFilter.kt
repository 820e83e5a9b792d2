/*
 * Copies one input texture into a framebuffer of the current output size and passes that
 * framebuffer on to its targets. A source first hands over the size and the input framebuffer.
 * draw then renders a quad with a pass-through shader, creating the framebuffer and the program
 * only when needed. finish then gives each target the size, the framebuffer and the frame time, in
 * that order. setInputSize stores the incoming size unchanged as the output size.
 */
package filter

import android.opengl.GLES20
import app.filter.FrameConsumer
import app.gl.Framebuffer
import app.gl.createProgram
import app.gl.drawQuad
import app.render.FrameOutput
import com.alien.gpuimage.RotationMode
import graphics.Size
import java.nio.FloatBuffer

/**
 * A stage that draws its one input into its own framebuffer of the output size and hands that to
 * its targets.
 */
abstract class FrameFilter : FrameOutput(), FrameConsumer {
    var inputRotation = RotationMode.NoRotation
        private set
    var currentOutputSize: Size? = null
        private set
    /**
     * Held only as a reference: draw reads its texture, and this class never releases it.
     */
    private var inputFramebuffer: Framebuffer? = null
    /**
     * 0 means not yet built. draw compiles the program on its first run, which needs a current GL
     * context.
     */
    private var program = 0

    // One input, so every source feeds index 0.
    override fun nextAvailableTextureIndex() = 0

    override fun setInputFramebuffer(framebuffer: Framebuffer, index: Int) {
        inputFramebuffer = framebuffer
    }

    open fun setInputRotation(rotation: RotationMode, index: Int) {
        inputRotation = rotation
    }

    /**
     * The index is ignored here as for the other inputs, since there is only one input.
     */
    override fun setInputSize(size: Size?, index: Int) {
        currentOutputSize = size
    }

    // Quarter turns swap width and height.
    fun rotatedSize(size: Size, index: Int): Size = when (inputRotation) {
        // For example, a 1920x1080 input under RotateLeft gives 1080x1920. Every mode not listed
        // here keeps the sides as they are.
        RotationMode.RotateLeft, RotationMode.RotateRight,
        RotationMode.RotateRightFlipVertical, RotationMode.RotateRightFlipHorizontal -> Size(size.height, size.width)
        else -> Size(size.width, size.height)
    }

    // Draws the input into the framebuffer, made anew when the output size changes.
    fun draw(vertices: FloatBuffer, textureCoordinates: FloatBuffer) {
        // Without both a size and an input there is nothing to draw, so the call returns and the
        // previous framebuffer is left as it was.
        val size = currentOutputSize ?: return
        val input = inputFramebuffer ?: return
        var fb = framebuffer
        // Released and rebuilt only when the size changes, for example from 1280x720 to 1920x1080;
        // frames of the same size reuse it.
        if (fb == null || fb.width != size.width || fb.height != size.height) {
            fb?.release()
            fb = Framebuffer(size.width, size.height, config)
            framebuffer = fb
        }
        if (program == 0) {
            program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        }
        fb.activate()
        GLES20.glUseProgram(program)
        drawQuad(program, GLES20.GL_TEXTURE_2D, input.texture, vertices, textureCoordinates)
    }

    // Hands the drawn frame to every target under its index.
    fun finish(timestamp: Long) {
        // Nothing is sent before the first draw that made a framebuffer.
        val fb = framebuffer ?: return
        for (i in targets.indices) {
            // Each target gets the size, then the framebuffer, then the ready call, all under its
            // own entry in targetIndices.
            targets[i].setInputSize(currentOutputSize, targetIndices[i])
            targets[i].setInputFramebuffer(fb, targetIndices[i])
            targets[i].newFrameReadyAtTime(timestamp, targetIndices[i])
        }
    }

    companion object {
        /**
         * A pass-through pair: the vertex stage forwards the position and the texture coordinate,
         * and the fragment stage samples the input texture unchanged.
         */
        private const val VERTEX_SHADER = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            varying vec2 textureCoordinate;
            void main() {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
        """

        private const val FRAGMENT_SHADER = """
            precision mediump float;
            varying vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            void main() {
                gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
            }
        """
    }
}
