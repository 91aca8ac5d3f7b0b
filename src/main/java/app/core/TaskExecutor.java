/*
 * Thread pool on an unbounded LinkedBlockingQueue that keeps a name for its threads. create picks
 * one size and uses it as both the core and the max size.
 */
package app.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A named thread pool; the name is kept for the threads its factory makes.
 */
public class TaskExecutor extends ThreadPoolExecutor {
    public final String name;

    public TaskExecutor(String name, int core, int max, long keepAlive, TimeUnit unit, ThreadFactory factory) {
        // Raising max to core avoids the IllegalArgumentException that a max below core would
        // throw; e.g. core 4 with max 2 gives max 4.
        super(core, Math.max(core, max), keepAlive, unit, new LinkedBlockingQueue<Runnable>(), factory);
        this.name = name;
    }

    /**
     * With a plain unbounded queue the pool never grows past core, so the core size is the max
     * unless fixed is true.
     */
    public static TaskExecutor create(String name, int core, int max, long keepAlive, TimeUnit unit,
                                      boolean fixed, ThreadFactory factory) {
        // E.g. core 2 with max 5 gives 5 threads, or 2 threads when fixed is true.
        int size = fixed ? core : Math.max(core, max);
        return new TaskExecutor(name, size, size, keepAlive, unit, factory);
    }

    public void setCoreThreadTimeout(boolean value) {
        allowCoreThreadTimeOut(value);
    }
}
