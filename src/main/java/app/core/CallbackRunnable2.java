/*
 * Runnable that hands a PlacementLoadTask's stored result to its SplashDispatcher.LoadCallback. It
 * does nothing when no listener is set.
 */
package app.core;

public class CallbackRunnable2 implements Runnable {
    public final PlacementLoadTask callback;

    public CallbackRunnable2(PlacementLoadTask task) {
        this.callback = task;
    }

    @Override
    public void run() {
        PlacementLoadTask task = this.callback;
        SplashDispatcher.LoadCallback cb = task.listener;
        if (cb != null) {
            cb.onLoaded(task.result);
        }
    }
}
