/*
 * Runnable that passes the load task's result to its listener when it runs, and skips delivery
 * when no listener is set.
 */
package app.core;

public class TaskRunnable3 implements Runnable {

    public final PlacementLoadTask activity;

    public TaskRunnable3(PlacementLoadTask activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listener != null) {
            activity.listener.onLoaded(activity.result);
        }

    }

}
