/*
 * Base class that builds its TaskExecutor lazily from createExecutor, at most once.
 */
package app.core;

/**
 * Holds one lazily created executor; subclasses say how it is built.
 */
public abstract class ExecutorHolder {
    public TaskExecutor executor;

    public abstract TaskExecutor createExecutor();

    /**
     * Synchronized, so threads racing on the first call still share one executor.
     */
    public synchronized TaskExecutor getExecutor() {
        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }

    public void execute(Runnable task) {
        getExecutor().execute(task);
    }
}
