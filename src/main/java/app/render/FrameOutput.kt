/*
 * Base for a frame producer that keeps its consumers and the input index each was given, and hands
 * them the current framebuffer when they are added. Subclasses may route target registration
 * elsewhere, and runOnRenderThread lets them run work on the GL thread.
 */
package app.render

import app.util.Logger
import app.gl.Framebuffer
import app.gl.GlThread
import app.gl.OutputConfig
import app.filter.FrameConsumer

abstract class FrameOutput {

    var framebuffer: Framebuffer? = null

    protected val targets: MutableList<FrameConsumer> = ArrayList()
    /**
     * Kept parallel to targets: the index at a position belongs to the consumer at the same
     * position.
     */
    protected val targetIndices: MutableList<Int> = ArrayList()
    protected val config = OutputConfig()

    private fun applyInputFramebuffer(target: FrameConsumer?, index: Int) {
        val fb = framebuffer
        // With no framebuffer set yet, nothing is handed over, but the caller still records the
        // target and its index.
        if (fb != null && target != null) {
            target.setInputFramebuffer(fb, index)
        }
    }

    open fun addTarget(target: FrameConsumer?) {
        val index = if (target != null) {
            target.nextAvailableTextureIndex()
        } else {
            0
        }
        addTargetWithIndex(target, index)
    }

    open fun addTargetWithIndex(target: FrameConsumer?, index: Int) {
        // A repeated target keeps the index it was first given.
        if (targets.contains(target)) {
            Logger.warn("Output", "add repeatedly targets.")
            return
        }
        if (target != null) {
            applyInputFramebuffer(target, index)
            targets.add(target)
            targetIndices.add(index)
        }
    }

    // Runs the task directly when already on the GL thread, otherwise queues it there.
    fun runOnRenderThread(task: Runnable) {
        val thread = GlThread.current
        if (thread != null && thread.isCurrentThread) {
            task.run()
        } else {
            // When no GL thread exists, the task is not run at all.
            GlThread.current?.post(task)
        }
    }
}
