/*
 * Declares the input side of a pipeline stage. For each target index, every frame, Renderer calls
 * setInputSize, then setInputFramebuffer, then newFrameReadyAtTime.
 */
package app.filter

import app.gl.Framebuffer
import graphics.Size

/**
 * A stage that takes frames: the size and framebuffer of each input index come before the call
 * that a new frame is ready in them.
 */
interface FrameConsumer {
    fun setInputFramebuffer(framebuffer: Framebuffer, index: Int)

    fun nextAvailableTextureIndex(): Int

    fun setInputSize(size: Size?, index: Int)

    fun newFrameReadyAtTime(timestamp: Long, index: Int)
}
