/*
 * Keeps corePoolSize threads; the unbounded delay queue of ScheduledThreadPoolExecutor means it
 * never grows past them.
 */
package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The scheduled pool of ThreadPools2. */
public class TaskScheduledExecutor extends ScheduledThreadPoolExecutor {

    public TaskScheduledExecutor(int corePoolSize) {
        super(corePoolSize);
    }
}
