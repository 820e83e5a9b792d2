/*
 * Creates and owns the EGL display, context and optional surface on a private HandlerThread, and
 * runs posted tasks there with the context bound. Construction publishes the instance as current
 * and queues create() first. Because the Handler runs tasks in order, EGL is set up before any
 * later post() task. post() rebinds the context whenever it is not current, which is what lets the
 * static release() unbind it between tasks.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread

/**
 * The one thread that owns the pipeline's EGL context; every GL call runs on it. With pbuffer the
 * context is bound with a 1x1 pbuffer surface, else with none (EGL_KHR_surfaceless_context).
 */
class GlThread(private val pbuffer: Boolean) {
    /**
     * The thread is started inside apply, before handler is built, because a HandlerThread has a
     * looper only once it has started.
     */
    private val thread = HandlerThread("GlThread").apply { start() }
    private val handler = Handler(thread.looper)
    private var display: EGLDisplay? = null
    private var context: EGLContext? = null
    private var surface: EGLSurface? = null

    val isCurrentThread: Boolean
        get() = Thread.currentThread() === thread

    init {
        // The newest GlThread replaces any earlier one as current, even before its EGL setup has
        // run.
        current = this
        handler.post { create() }
    }

    private fun create() {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // The EGL major and minor versions land in indices 0 and 1 and are not read again.
        EGL14.eglInitialize(display, version, 0, version, 1)
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        // Takes the first config offering 8-bit RGBA, ES 2 and pbuffer support; the match count is
        // discarded.
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, IntArray(1), 0)
        context = EGL14.eglCreateContext(
            display, configs[0], EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
        // The 1x1 pbuffer only gives the context something to be current with; all drawing goes to
        // Framebuffer objects.
        surface = if (pbuffer) {
            EGL14.eglCreatePbufferSurface(
                display, configs[0], intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0
            )
        } else {
            EGL14.EGL_NO_SURFACE
        }
        // display is stored only now, just before makeCurrent needs it.
        this.display = display
        makeCurrent()
    }

    private fun makeCurrent() {
        // Skips rebinding when this thread already holds the context; after release() it holds
        // EGL_NO_CONTEXT, so the next task rebinds.
        if (EGL14.eglGetCurrentContext() != context) {
            EGL14.eglMakeCurrent(display, surface, surface, context)
        }
    }

    // The context is bound for each task, so a task also runs after release() unbound it.
    fun post(task: Runnable) {
        handler.post {
            makeCurrent()
            task.run()
        }
    }

    companion object {
        /**
         * Volatile, so threads other than the constructing one see the newest instance.
         */
        @Volatile
        var current: GlThread? = null
            private set

        /**
         * True from construction on, even before create() has run on the GL thread.
         */
        val isCreated: Boolean
            get() = current != null

        /**
         * Unbinds the context from the calling GL thread, so no thread holds it between tasks.
         */
        fun release() {
            // Does nothing when no GlThread exists; otherwise it uses the current instance's
            // display.
            current?.run {
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            }
        }
    }
}
