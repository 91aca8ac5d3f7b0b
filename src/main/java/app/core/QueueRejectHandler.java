/*
 * Rejection handler for a thread pool. Instead of throwing, it parks each rejected task in the
 * owner's pendingTasks queue so it can run later.
 */
package app.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class QueueRejectHandler implements RejectedExecutionHandler {

    public final TaskDispatcher owner;

    public QueueRejectHandler(final TaskDispatcher mossPlugin) {
        owner = mossPlugin;
    }

    @Override
    public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
        // The queue is changed only while holding the owner's queueLock, so any code that reads or
        // drains pendingTasks must take the same lock.
        synchronized (owner.queueLock) {
            owner.pendingTasks.offer(r);
        }
    }
}
