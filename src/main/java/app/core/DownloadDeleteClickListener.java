/*
 * Confirms the deletion of one download. It tells the install listener, sends event 10 for the
 * download id to that download's event handler if one exists, and removes the task from
 * DownloadManagerCore when the application is available. The listener does the same steps
 * whichever dialog button was pressed.
 */
package app.core;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.f.c_2;

public class DownloadDeleteClickListener implements DialogInterface.OnClickListener {
    public final c_2 downloadTask;
    public final int downloadId;
    public final DownloadTaskDeleteActivity activity;

    public DownloadDeleteClickListener(DownloadTaskDeleteActivity activity, c_2 taskInfo, int id) {
        this.activity = activity;
        downloadTask = taskInfo;
        downloadId = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InstallListener listener = ServiceLocator2.getInstance().getInstallListener();
        if (listener != null) {
            listener.onDelete(downloadTask);
        }
        DownloadEventHandler eventHandler = DownloadManagerCore.getInstance(DownloadExecutorHolder.getApplication()).getEventHandler(downloadId);
        if (eventHandler != null) {
            eventHandler.handleEvent(10, downloadTask, "", "");
        }

        if (DownloadExecutorHolder.getApplication() != null) {
            DownloadManagerCore.getInstance(DownloadExecutorHolder.getApplication()).removeTask(downloadId);
        }

        // The activity is finished even when the listener or the event handler is missing.
        activity.finish();
    }
}
