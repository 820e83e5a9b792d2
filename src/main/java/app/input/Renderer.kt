/*
 * Brings frames from a SurfaceTexture into the pipeline. A producer fills the SurfaceTexture bound
 * to textureId, and each onFrame latches the image and draws it into a Framebuffer sized by
 * setSize, through the texture transform and corner coordinates chosen by the rotation. initialize
 * must return before the SurfaceTexture is attached. All GL work and state changes go through
 * runOnRenderThread.
 */
package app.input

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.gl.Framebuffer
import app.gl.createProgram
import app.gl.drawQuad
import app.render.FrameOutput
import graphics.GlBuffers
import graphics.Size
import java.util.concurrent.CountDownLatch

/**
 * Draws the SurfaceTexture's external texture, turned clockwise by the rotation and at the set
 * size, into its framebuffer and hands that to its targets.
 */
class Renderer : FrameOutput() {
    /**
     * Stays 0 until initialize() returns; callers read it to attach the SurfaceTexture.
     */
    var textureId = 0
        private set
    private var program = 0
    /**
     * Given in degrees; only 90, 180 and 270 turn the image, and any other value, such as -90 or
     * 360, draws it upright.
     */
    private var rotation = 0
    // Set at once on release: the SurfaceTexture is released right after, before queued frames run.
    @Volatile
    private var released = false
    /**
     * Stays 0x0 until setSize runs, and onFrame draws nothing while either side is 0.
     */
    private val size = Size()
    /**
     * Refilled each frame from the SurfaceTexture and passed to the shader as textureTransform.
     */
    private val transform = FloatArray(16)
    private val vertices = GlBuffers.defaultVertexBuffer()

    // Makes the external texture and waits for it, since the SurfaceTexture is bound to it next.
    fun initialize() {
        val done = CountDownLatch(1)
        runOnRenderThread {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            textureId = ids[0]
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, config.minFilter)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, config.magFilter)
            program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
            done.countDown()
        }
        // Blocks the caller until the texture and the program both exist.
        done.await()
    }

    // Size and rotation change on the GL thread, so a frame never sees one without the other.
    fun setRotation(degrees: Int) = runOnRenderThread { rotation = degrees }

    fun setSize(width: Int, height: Int) = runOnRenderThread {
        size.width = width
        size.height = height
    }

    /**
     * The frame's time is read from the texture after updateTexImage: before it, getTimestamp
     * still gives the previous frame's, so the listener's value is not used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onFrame(surfaceTexture: SurfaceTexture?, timestamp: Long) = runOnRenderThread {
        val st = surfaceTexture
        if (st == null || released) return@runOnRenderThread
        // The image is latched before the size check, so frames that arrive before setSize are
        // still taken from the SurfaceTexture.
        st.updateTexImage()
        st.getTransformMatrix(transform)
        if (size.width == 0 || size.height == 0) return@runOnRenderThread
        var fb = framebuffer
        // A size change swaps the framebuffer: after setSize(1280, 720) then setSize(720, 1280),
        // the next frame releases the 1280x720 framebuffer and builds a 720x1280 one.
        if (fb == null || fb.width != size.width || fb.height != size.height) {
            fb?.release()
            fb = Framebuffer(size.width, size.height, config)
            framebuffer = fb
        }
        fb.activate()
        GLES20.glUseProgram(program)
        // The uniform is set after glUseProgram because uniforms go to the program in use.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "textureTransform"), 1, false, transform, 0)
        drawQuad(program, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId, vertices, textureCoordinates(rotation))
        // Each target gets a new Size object but shares the one framebuffer, which the next frame
        // draws over.
        for (i in targets.indices) {
            targets[i].setInputSize(Size(size.width, size.height), targetIndices[i])
            targets[i].setInputFramebuffer(fb, targetIndices[i])
            targets[i].newFrameReadyAtTime(st.timestamp, targetIndices[i])
        }
    }

    fun release() {
        // The flag is set on the caller's thread before cleanup is queued, so onFrame tasks
        // already queued see it and return.
        released = true
        runOnRenderThread {
            framebuffer?.release()
            framebuffer = null
            // The texture and program are deleted on the render thread, after every frame task
            // queued before this one.
            GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
            GLES20.glDeleteProgram(program)
        }
    }

    companion object {
        // The texture's t=1 is the image's top, and the framebuffer's first row is the output's
        // top: the quad's corners (out top-left, top-right, bottom-left, bottom-right) take these.
        private fun textureCoordinates(degrees: Int) = GlBuffers.createFloatBuffer(
            when (degrees) {
                // For 90, the output's top-left takes (0,0), the image's bottom-left, and its
                // top-right takes (0,1), the image's top-left, so the image's left edge becomes
                // the top row: a clockwise quarter turn.
                90 -> floatArrayOf(0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f)
                // For 180, the output's top-left takes (1,0), the image's bottom-right corner.
                180 -> floatArrayOf(1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f)
                270 -> floatArrayOf(1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f)
                else -> floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)
            }
        )

        /**
         * Passes each corner's position through and maps its coordinate by the SurfaceTexture's
         * transform, so the sampled region follows what the producer set.
         */
        private const val VERTEX_SHADER = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            uniform mat4 textureTransform;
            varying vec2 textureCoordinate;
            void main() {
                gl_Position = position;
                textureCoordinate = (textureTransform * inputTextureCoordinate).xy;
            }
        """

        /**
         * samplerExternalOES needs the GL_OES_EGL_image_external extension; an external texture
         * cannot be read through a plain sampler2D.
         */
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 textureCoordinate;
            uniform samplerExternalOES inputImageTexture;
            void main() {
                gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
            }
        """
    }
}
