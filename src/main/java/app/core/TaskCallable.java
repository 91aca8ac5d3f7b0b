/*
 * call() runs the thread's task on a pool thread and returns null, so the Future only signals
 * completion or an exception.
 */
package app.core;

import java.util.concurrent.Callable;

/** Runs a TimeoutThread's task on the pool, so that the thread can wait for it with a timeout. */
public class TaskCallable implements Callable<Object> {
    public final TimeoutThread thread;

    public TaskCallable(TimeoutThread thread) {
        this.thread = thread;
    }

    @Override
    public Object call() {
        thread.task.run();
        return null;
    }
}
