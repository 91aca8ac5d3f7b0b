/*
 * Runs after a download task's file exists on disk: it reads the package name from the archive and
 * reports status 3 to a status listener and an event callback. A missing file ends the run without
 * any notification. If no context is available or the archive cannot be parsed, the package name
 * stays empty but both notifications still fire. All exceptions are printed and swallowed, so the
 * thread running the task is not stopped.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;

import java.io.File;

public class ApkPackageTask implements Runnable {

    public final DownloadHandlerService service;
    public final com.ss.android.socialbase.downloader.f.c_2 task;
    public final DownloadStatusListener listener;
    public final DownloadEventCallback callback;

    public ApkPackageTask(DownloadHandlerService service, com.ss.android.socialbase.downloader.f.c_2 task, DownloadStatusListener listener, DownloadEventCallback callback) {
        this.service = service;
        this.task = task;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The path is built with task.va() as the parent and task.sa() as the child.
            File file = new File(task.va(), task.sa());
            if (!file.exists()) {
                return;
            }

            try {
                Context context = DownloadExecutorHolder.getContext();

                // Starts empty so that the callbacks still receive a non-null string when no
                // package info is found.
                String packageName = "";
                if (context != null) {
                    PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), TaskPackageMatcher.getArchiveFlags());
                    if (packageInfo != null) {
                        packageName = packageInfo.packageName;
                    }
                }

                if (listener != null) {
                    // Each receiver is skipped when null, so either one may be absent.
                    listener.onStatusChanged(task.ra(), 3, packageName, -3, task.X());
                }

                if (callback != null) {
                    callback.onEvent(3, task, packageName, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
