/*
 * Keeps one lazily created background HandlerThread and static handlers so callers can queue work
 * off the calling thread. post calls ensureInitialized, which reruns init whenever worker, thread
 * or either handler is still null, then queues the Runnable on the background looper, where tasks
 * run one at a time in the order they were posted.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

public class AsyncThreadHolder {

    public static int threadCount = 1;
    public static ThreadWorker worker;
    public static HandlerThread thread;
    public static Handler backgroundHandler;
    public static Handler mainHandler;
    public static MessageQueue mainQueue;

    public static void ensureInitialized() {
        if (worker == null || thread == null || backgroundHandler == null || mainHandler == null) {
            init();
        }
    }

    public static void init() {
        // The processor count minus one is clamped to 1..6: for example, 8 cores give 7, which
        // becomes 6, and 1 core gives 0, which becomes 1.
        threadCount = Runtime.getRuntime().availableProcessors() - 1;
        if (threadCount < 1) {
            threadCount = 1;
        }
        if (threadCount > 6) {
            threadCount = 6;
        }
        worker = new ThreadWorker();
        thread = new HandlerThread("gostore-single-async-thread");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        mainQueue = Looper.myQueue();
    }

    public static void post(Runnable runnable) {
        ensureInitialized();
        backgroundHandler.post(runnable);
    }

    private static class ThreadWorker extends BaseWorker {
    }

}
