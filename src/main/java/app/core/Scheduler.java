/*
 * Static helpers over one main-looper Handler and one cached thread pool, both shared by every
 * caller in the app.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the main looper (post, postDelayed, schedule; cancel removes them) or on a
 * background pool (execute).
 */
public final class Scheduler {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private Scheduler() {
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /**
     * Same as postDelayed: both queue on mainHandler, so cancel removes either one.
     */
    public static void schedule(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /**
     * Removes only pending posts of this exact Runnable instance. Tasks given to execute cannot be
     * cancelled here.
     */
    public static void cancel(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
