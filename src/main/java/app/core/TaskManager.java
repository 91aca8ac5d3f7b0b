/*
 * Namespace for a task result type and its listener; the listener's success flag comes with each
 * result.
 */
package app.core;

/** Runs tasks and hands their TaskResult2 to a TaskListener (see ResultRunnable). */
public class TaskManager {

    /** The result of one task. */
    public static class TaskResult2 {
    }

    /** Told a task's result, then that the task is complete. */
    public interface TaskListener {
        void onResult(TaskResult2 result, boolean success);

        void onComplete();
    }
}
