/*
 * Delivers one download status change to every listener in a SparseArray. The status code picks
 * the callback, and each listener receives the same c_2 value. Nothing happens when notify is
 * false or the array is null.
 */
package app.core;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.f.c_2;

public class DownloadEventDispatcher {
    /**
     * Holds the array's lock for the whole loop, so code that changes the same array under that
     * lock waits until every listener has been called. Listeners are visited by index through
     * keyAt, and a null entry is skipped. Status codes without a case, such as 0 or 3, call
     * nothing. For example, both -2 and -5 reach onTaskResumed. The error argument goes only to
     * the three WithInfo callbacks.
     */
    public static void dispatchEvent(int status, SparseArray<DownloadStatusListener> listeners, boolean notify, c_2 info, com.ss.android.socialbase.downloader.d.a error) {
        if (notify) {
            if (listeners != null) {
                try {
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); ++i) {
                            DownloadStatusListener listener = listeners.get(listeners.keyAt(i));
                            if (listener != null) {
                                switch (status) {
                                    case -7:
                                        // Status -7 reaches only listeners that also implement
                                        // ExtendedStatusListener. Other listeners are passed over
                                        // without a call.
                                        if (listener instanceof ExtendedStatusListener) {
                                            ((ExtendedStatusListener) listener).onExtendedStatus(info);
                                        }
                                        break;
                                    case -6:
                                        listener.onTaskCompleted(info);
                                        break;
                                    case -5:
                                    case -2:
                                        listener.onTaskResumed(info);
                                        break;
                                    case -4:
                                        listener.onTaskFailed(info);
                                        break;
                                    case -3:
                                        listener.onTaskRetried(info);
                                        break;
                                    case -1:
                                        listener.onTaskCreatedWithInfo(info, error);
                                        break;
                                    case 1:
                                        listener.onTaskCreated(info);
                                        break;
                                    case 2:
                                        listener.onTaskStarted(info);
                                        break;
                                    case 4:
                                        listener.onTaskPaused(info);
                                        break;
                                    case 5:
                                        listener.onTaskStartedWithInfo(info, error);
                                        break;
                                    case 6:
                                        listener.onTaskCanceled(info);
                                        break;
                                    case 7:
                                        listener.onTaskPausedWithInfo(info, error);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // The try wraps the whole loop, so a throw from one listener ends dispatch for
                    // every listener after it. The error is printed and not rethrown.
                    e.printStackTrace();
                }

            }
        }
    }
}
