/*
 * Sets up the game hall's shared threads: a single async HandlerThread with its Handler, a
 * main-looper Handler, and a pool sized from the CPU count. init does its work only once, and
 * runOnMain works before init by creating the main handler itself.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class GameThreads {
  public static Handler mainHandler;
  public static boolean initialized = false;
  public static int poolSize = 1;
  public static HandlerThread asyncThread;
  public static Handler asyncHandler;

  public static class GameThreadPool extends ExecutorHolder {
    @Override
    public TaskExecutor createExecutor() {
      // poolSize is read here, so an executor created before init uses the default of 1.
      TaskExecutor executor = TaskExecutor.create("gamehall_thread_pool", poolSize, 6, 60, TimeUnit.SECONDS, false,
          new ExecutorHooks(this));
      executor.setCoreThreadTimeout(true);
      return executor;
    }
  }

  public static void init() {
    if (initialized) return;
    // -1 marks the count as not yet read, so the processor query is skipped once a value is
    // stored.
    if (SentinelHolder.cpuCount == -1) {
      SentinelHolder.cpuCount = Runtime.getRuntime().availableProcessors();
    }
    // One less than the CPU count, clamped to 1..6. For example, 8 cores give 7, clamped to 6; 2
    // cores give 1; 1 core gives 0, raised to 1.
    poolSize = SentinelHolder.cpuCount - 1;
    if (poolSize < 1) poolSize = 1;
    if (poolSize > 6) poolSize = 6;
    new GameThreadPool();

    asyncThread = new HandlerThread("gamehall-single-async-thread");
    asyncThread.start();
    asyncHandler = new Handler(asyncThread.getLooper());
    mainHandler = new Handler(Looper.getMainLooper());
    initialized = true;
  }

  public static void runOnMain(final Runnable runnable) {
    // Created lazily so posting works even if init has not run.
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    mainHandler.post(runnable);
  }
}
