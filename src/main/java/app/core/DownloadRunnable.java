/*
 * Runs one CacheCleaner.clean pass for a download task on whatever thread runs it.
 */
package app.core;

import com.ss.android.socialbase.downloader.f.c_2;

public class DownloadRunnable implements Runnable {

    public final CacheCleaner owner;
    public final c_2 task;

    public DownloadRunnable(CacheCleaner owner, c_2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // Gets a fresh value from the owner's provider on each run; any Throwable is printed
            // so it does not escape run.
            CacheCleaner.clean(owner, task, CacheCleaner.getProvider(owner).provide());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
