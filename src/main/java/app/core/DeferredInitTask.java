/*
 * Runnable that starts the StatClient singleton, so the start can be posted to run later.
 */
package app.core;

/**
 * AdStatManager's deferred init: lets the stat client start sending.
 */
public class DeferredInitTask implements Runnable {
    public final AdStatManager manager;

    public DeferredInitTask(AdStatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        StatClient.getInstance().start();
    }
}
