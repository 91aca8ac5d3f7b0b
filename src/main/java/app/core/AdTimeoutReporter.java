/*
 * Runnable that records the "money_adload_timeout5s" statistic each time it runs; INSTANCE is one
 * shared instance.
 */
package app.core;

import com.lanvelia.stat.StatUtil;

public final class AdTimeoutReporter implements Runnable {
    public static final AdTimeoutReporter INSTANCE = new AdTimeoutReporter();

    public AdTimeoutReporter() {
    }

    @Override
    public final void run() {
        StatUtil.get().record("money_adload_timeout5s");
    }
}
