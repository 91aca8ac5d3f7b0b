/*
 * Runnable that reports a failed task to two groups of listeners held in SparseArrays. run() first
 * calls onTaskFailed on every non-null listener in downloadCallbacks. Then, only when the task is
 * non-null and its x() returns true, it does the same for secondaryCallbacks. Each array is locked
 * while it is walked, so only code synchronizing on the same array is kept out during the loop.
 */
package app.core;

import android.util.SparseArray;

public class CallbackDispatcher implements Runnable {

    public final com.ss.android.socialbase.downloader.f.c_2 task;
    public final SparseArray<DownloadStatusListener> downloadCallbacks;
    public final SparseArray<DownloadStatusListener> secondaryCallbacks;
    public final DownloadNotifier listener;

    public CallbackDispatcher(DownloadNotifier listener,
                              SparseArray<DownloadStatusListener> downloadCallbacks,
                              com.ss.android.socialbase.downloader.f.c_2 task,
                              SparseArray<DownloadStatusListener> secondaryCallbacks) {
        this.listener = listener;
        this.downloadCallbacks = downloadCallbacks;
        this.task = task;
        this.secondaryCallbacks = secondaryCallbacks;
    }

    @Override
    public void run() {

        int i = 0;
        // A null array is skipped. The task handed to these listeners may itself be null, because
        // only the second group checks it.
        if (downloadCallbacks != null) {
            synchronized (downloadCallbacks) {
                for (i = 0; i < downloadCallbacks.size(); i++) {
                    // Entries are visited by index with keyAt and then looked up by key. A key
                    // mapped to null yields null here, which the check below skips.
                    int key = downloadCallbacks.keyAt(i);
                    DownloadStatusListener downloadFileListener = downloadCallbacks.get(key);
                    if (downloadFileListener != null) {
                        downloadFileListener.onTaskFailed(task);
                    }
                }
            }
        }

        // The secondary group is notified only after the first group finishes, and only when x()
        // on the task is true. The listener calls run while the array lock is held.
        if (task != null && task.x() && secondaryCallbacks != null) {
            synchronized (secondaryCallbacks) {
                for (i = 0; i < secondaryCallbacks.size(); i++) {
                    int key = secondaryCallbacks.keyAt(i);
                    DownloadStatusListener downloadFileListener = secondaryCallbacks.get(key);
                    if (downloadFileListener != null) {
                        downloadFileListener.onTaskFailed(task);
                    }
                }
            }
        }
    }
}
