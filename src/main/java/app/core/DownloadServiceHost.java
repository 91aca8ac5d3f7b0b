/*
 * Interface for download service lifecycle calls (create, start command, bind, trim memory,
 * destroy), together with foreground start and task listener management.
 */
package app.core;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.downloader.DownloadService;

import java.lang.ref.WeakReference;

public interface DownloadServiceHost<T extends DownloadService> {
    void onCreate();

    /**
     * With a weak reference the service can still be garbage-collected, so get() may return null
     * later.
     */
    void attachService(WeakReference<T> reference);

    void onStartCommand(Intent intent, int flags, int startId);

    void startForeground(int notificationId, Notification notification);

    void onDestroy();

    void addTaskListener(TaskListener listener);

    void setTaskListener(IndicateTaskListener indicateTaskListener);

    void setDownloadable(boolean isDown);

    IBinder onBind(Intent intent);

    void removeTaskListener(IndicateTaskListener currentIndicateTaskListener);

    void onTrimMemory(int level);
}
