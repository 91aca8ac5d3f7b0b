/*
 * Runnable wrapper that, when run, makes the held StatsManager flush its pending entries.
 */
package app.core;

public class CallbackRunner implements Runnable{

    public final StatsManager statsManager;

    public CallbackRunner(StatsManager statsManager){
        this.statsManager=statsManager;
    }

    @Override
    public void run() {
        this.statsManager.flushPending();
    }
}
