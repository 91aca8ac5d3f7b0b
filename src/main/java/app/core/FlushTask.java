/*
 * Shared runnable that asks the StrategyHelper instance for a strategy request and does nothing
 * when no instance exists.
 */
package app.core;

/**
 * Flush task.
 */
public final class FlushTask implements Runnable {
    public static final FlushTask INSTANCE = new FlushTask();

    @Override
    public final void run() {
        StrategyHelper helper = StrategyHelper.getInstance();
        if (helper != null) {
            StrategyHelper.requestStrategy(helper, null, 1, null);
        }
    }
}
