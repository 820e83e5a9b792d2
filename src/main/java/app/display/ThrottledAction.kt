/*
 * Runs a block at most once per interval. The first call always runs, and calls that come too
 * early are dropped rather than deferred.
 */
package app.display

class ThrottledAction(private val intervalMs: Int) {
    private var lastRunTime = -1L

    fun runThrottled(block: () -> Unit) {
        val now = System.currentTimeMillis()
        if (lastRunTime < 0 || now - lastRunTime >= intervalMs) {
            lastRunTime = now
            block()
        }
    }
}
