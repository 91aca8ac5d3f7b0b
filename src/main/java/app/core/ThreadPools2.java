/*
 * Supplies a lazily created shared ScheduledThreadPoolExecutor and runs named tasks on their own
 * TimeoutThread. The nested holder class is initialized on the first getSharedExecutor call, and
 * JVM class initialization makes that creation happen once, even across threads.
 */
package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ThreadPools2 {

    private static class ExecutorHolder {
        public static final ScheduledThreadPoolExecutor EXECUTOR;

        static {
            EXECUTOR = getDefaultExecutor();
        }

        public static ScheduledThreadPoolExecutor getExecutor() {
            return EXECUTOR;
        }
    }

    public interface NamedRunnable extends Runnable {
        String getName();
    }

    public ThreadPools2() {
        super();
    }

    public static void handleThrowable(Throwable throwable) {
    }

    public static void logThrowable(Throwable throwable) {
        ThreadPools2.handleThrowable(throwable);
    }

    public static ScheduledThreadPoolExecutor createExecutor() {
        // Three core threads, kept alive while idle because core timeout is off.
        ScheduledThreadPoolExecutor executor = new TaskScheduledExecutor(3);
        executor.allowCoreThreadTimeOut(false);
        return executor;
    }

    public static void execute(NamedRunnable runnable) {
        // Passes 30000 ms, that is 30 seconds, as the timeout.
        ThreadPools2.executeAfter(runnable, 30000L);
    }

    public static ScheduledThreadPoolExecutor getDefaultExecutor() {
        return ThreadPools2.createExecutor();
    }

    public static ScheduledThreadPoolExecutor getExecutor() {
        return ThreadPools2.getSharedExecutor();
    }

    public static ScheduledThreadPoolExecutor getSharedExecutor() {
        return ThreadPools2.ExecutorHolder.getExecutor();
    }

    public static void executeAfter(NamedRunnable runnable, long timeoutMillis) {
        // Each call starts a new thread; the shared pool is not used here.
        new TimeoutThread(runnable, timeoutMillis).start();
    }
}
