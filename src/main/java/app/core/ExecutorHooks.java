/*
 * ThreadFactory for the pools of an ExecutorHolder.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory of an ExecutorHolder's pool: background threads named after the holder.
 */
public class ExecutorHooks implements ThreadFactory {
    public final ExecutorHolder holder;
    public final AtomicInteger count = new AtomicInteger();

    public ExecutorHooks(ExecutorHolder holder) {
        this.holder = holder;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Threads are named after the holder's concrete class with a running count from 1, such as
        // the name followed by "-1", then "-2".
        Thread thread = new Thread(r, holder.getClass().getSimpleName() + "-" + count.incrementAndGet());
        // Daemon threads do not keep the process alive on their own.
        thread.setDaemon(true);
        return thread;
    }
}
