/*
 * Records the open_adload_timeout5s stat event each time it runs, and holds no state.
 */
package app.core

import com.lanvelia.stat.StatUtil

/**
 * Records that the warm-start splash ad did not come within 5 seconds.
 */
object AdTimeoutRunnable2 : Runnable {
    override fun run() {
        StatUtil.get().record("open_adload_timeout5s")
    }
}
