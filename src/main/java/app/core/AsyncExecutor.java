/*
 * Runs tasks on a worker pool that is built lazily and sized from the processor count. init fills
 * the shared static fields once, guarded by the initialized flag. execute calls init before every
 * submit, so callers need no setup step. WorkerPool's createExecutor passes poolSize as the first
 * size, so init must have set poolSize before the executor is built.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * 异步执行器
 */

public class AsyncExecutor {
    public static int poolSize = 1;
    public static WorkerPool pool;
    public static HandlerThread workerThread;
    public static Handler workerHandler;
    public static boolean initialized;

    public static void init() {
        if (initialized) {
            return;
        }
        // cpuCount is cached in SentinelHolder, so the processor query runs only while the cached
        // value still holds -1.
        int cpuCount = SentinelHolder.cpuCount;
        // -1 表示尚未取得处理器数量
        if (cpuCount == -1) {
            SentinelHolder.cpuCount = Runtime.getRuntime().availableProcessors();
            cpuCount = SentinelHolder.cpuCount;
        }
        // One processor is left free and the result is clamped to 1..6. With 8 processors, 7 is
        // capped to 6. With 2, the result is 1. With 1, the result is 0, which is raised to 1.
        poolSize = cpuCount - 1;
        if (poolSize < 1) {
            poolSize = 1;
        }
        if (poolSize > 6) {
            poolSize = 6;
        }

        pool = new WorkerPool();
        workerThread = new HandlerThread("gamehall-single-async-thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        new Handler(Looper.getMainLooper());

        initialized = true;
    }

    public static void execute(Runnable task) {
        init();
        pool.execute(task);
    }

    public static class WorkerPool extends ExecutorHolder {
        @Override
        public TaskExecutor createExecutor() {
            // Built with poolSize, 6 and a 60-second time. Because init clamps poolSize to at most
            // 6, the first size never exceeds the second.
            TaskExecutor executor = TaskExecutor.create("gamehall_thread_pool", poolSize, 6, 60,
                    TimeUnit.SECONDS, false,
                    new ExecutorHooks(this)
            );
            executor.setCoreThreadTimeout(true);
            return executor;
        }
    }
}
