/*
 * Fixes linear filtering and clamp-to-edge wrapping for every output texture.
 */
package app.gl

import android.opengl.GLES20

/**
 * How an output's framebuffer texture is sampled by the next stage.
 */
class OutputConfig {
    val minFilter = GLES20.GL_LINEAR
    val magFilter = GLES20.GL_LINEAR
    val wrap = GLES20.GL_CLAMP_TO_EDGE
}
