/*
 * Starts DownloadService without binding, then on onStartCommand marks the inherited state started
 * and runs queued work.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.ss.android.socialbase.downloader.downloader.DownloadService;

/**
 * 下载服务
 */
public class DownloadServiceStarter extends ServiceBinder {

    public static final String TAG = "";

    @Override
    public void bindService(Context context, ServiceConnection connection) {
        // Uses startService rather than a bind, so the connection argument is not passed on; a
        // failed start is only printed.
        try {
            Intent i = new Intent(context, DownloadService.class);
            context.startService(i);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        if (DebugLog2.isEnabled()) {
            DebugLog2.debug(TAG, "onStartCommand");
        }

        // Sets the flag before draining, so handlePendingTasks from ServiceBinder runs with the
        // service already marked as started.
        started = true;
        handlePendingTasks();
    }

}
