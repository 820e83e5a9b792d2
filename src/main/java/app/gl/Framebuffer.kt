/*
 * Holds the GL helpers the stages share. Framebuffer gives a stage an RGBA target whose texture a
 * later stage can sample, createProgram builds a shader program, and drawQuad draws one texture
 * over the active target. A stage calls activate, then glUseProgram, then drawQuad, and FrameSink
 * reads the same framebuffer back. Everything here issues GL calls, so it runs on the thread where
 * the pipeline's context is current.
 */
package app.gl

import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * A width x height RGBA texture with a framebuffer object drawing into it. Rows go bottom of the
 * viewport first, which the pipeline keeps as the image's top row.
 */
class Framebuffer(val width: Int, val height: Int, config: OutputConfig) {
    /**
     * The texture name a later stage samples; FrameSink instead reads pixels through the
     * framebuffer object.
     */
    val texture: Int
    private val framebuffer: Int

    init {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        // The texture name is stored before ids is reused for the framebuffer name below.
        texture = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, config.minFilter)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, config.magFilter)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, config.wrap)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, config.wrap)
        // Allocates width*height RGBA storage at 4 bytes a pixel, with undefined contents because
        // data is null; for example, 1280x720 takes 3,686,400 bytes.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )
        GLES20.glGenFramebuffers(1, ids, 0)
        framebuffer = ids[0]
        // The constructor returns with this framebuffer still bound but the viewport untouched, so
        // activate() is still needed before drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0
        )
    }

    // Makes it the draw and read target over its whole size.
    fun activate() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
        GLES20.glViewport(0, 0, width, height)
    }

    /**
     * Deletes both GL objects, so the instance must not be used afterwards; Renderer builds a new
     * one instead.
     */
    fun release() {
        GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
        GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
    }
}

// Shaders name the quad's attributes position and inputTextureCoordinate, the sampler inputImageTexture.
fun createProgram(vertexShader: String, fragmentShader: String): Int {
    val program = GLES20.glCreateProgram()
    // Vertex and fragment shaders are compiled and attached in that order, and then the program is
    // linked.
    for ((type, source) in listOf(GLES20.GL_VERTEX_SHADER to vertexShader, GLES20.GL_FRAGMENT_SHADER to fragmentShader)) {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        GLES20.glAttachShader(program, shader)
    }
    GLES20.glLinkProgram(program)
    return program
}

// Draws the texture over the active framebuffer with the program already in use.
fun drawQuad(program: Int, target: Int, texture: Int, vertices: FloatBuffer, textureCoordinates: FloatBuffer) {
    // Locations are looked up on every call, so any program whose shaders use these names can be
    // drawn.
    val position = GLES20.glGetAttribLocation(program, "position")
    val coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
    GLES20.glEnableVertexAttribArray(position)
    GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices)
    GLES20.glEnableVertexAttribArray(coordinate)
    GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates)
    // The texture goes on unit 0 and the sampler points at unit 0; target lets one call draw
    // either GL_TEXTURE_2D or an external OES texture.
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    GLES20.glBindTexture(target, texture)
    GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0)
    // Four vertices in a strip give triangles 0,1,2 and 1,2,3, so each buffer needs 8 floats in
    // the corner order top-left, top-right, bottom-left, bottom-right.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
}
