/*
 * Runnable that hands a finished PlacementLoadTask's result to that task's load callback.
 */
package app.core;

/**
 * 分发加载结果回调
 */
public class CallbackDispatcher2 implements Runnable {

    public final PlacementLoadTask task;

    public CallbackDispatcher2(PlacementLoadTask response) {
        this.task = response;
    }

    @Override
    public void run() {
        PlacementLoadTask current = task;
        AdController.LoadCallback taskCallback = current.listener;
        // A task without a listener is dropped silently rather than treated as an error.
        if (taskCallback != null) {
            taskCallback.onLoaded(current.result);
        }
    }

}
