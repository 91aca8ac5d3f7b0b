/*
 * Builds this worker's executor, named after the runtime class. Its core size comes from
 * AsyncThreadHolder.threadCount, with at most 6 threads, a 60 s keep-alive and ExecutorHooks bound
 * to this holder.
 */
package app.core;

import java.util.concurrent.TimeUnit;

/**
 * A worker pool of up to six threads (at least the holder's count) that may all time out when idle.
 */
public class BaseWorker extends ExecutorHolder {
    @Override
    public TaskExecutor createExecutor() {
        TaskExecutor executor = TaskExecutor.create(getClass().getSimpleName(), AsyncThreadHolder.threadCount, 6, 60,
                TimeUnit.SECONDS, false, new ExecutorHooks(this));
        // Letting core threads time out means an idle pool can shrink to zero threads.
        executor.setCoreThreadTimeout(true);
        return executor;
    }
}
