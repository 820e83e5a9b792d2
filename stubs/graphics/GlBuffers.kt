// Stands in for GlBuffers of the graphics helpers of the GPUImage port, which no Maven registry
// serves: direct float buffers for GL vertex and texture coordinates.
package graphics

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object GlBuffers {

    // The full-screen quad as a triangle strip: bottom-left, bottom-right, top-left, top-right.
    fun defaultVertexBuffer(): FloatBuffer = createFloatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))

    // GL reads the buffer natively, so it is direct and in native byte order.
    fun createFloatBuffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            rewind()
        }
}
