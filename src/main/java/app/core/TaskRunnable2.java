package app.core;

/**
 * Simple runnable wrapper to invoke an AsyncTaskHolder.
 */
public class TaskRunnable2 implements Runnable {

    public final AsyncTaskHolder task;

    public TaskRunnable2(AsyncTaskHolder taskHolder) {
        task = taskHolder;
    }

    /**
     * Lets an AsyncTaskHolder run wherever a Runnable is accepted.
     */
    @Override
    public void run() {
        AsyncTaskHolder.runTask(task);
    }
}
