/*
 * Deletes downloaded files once they are no longer needed, behind a config switch and a time
 * throttle. cleanDownloadFile looks up the download info for an event and passes it to
 * deleteAfterInstall. scheduleClean hands the info to a DeleteFileTask on AsyncTaskExecutor at
 * most once every ten minutes, and the shared singleton keeps the throttle time.
 */
package app.core;

import android.content.Context;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.f.c_2;

import java.io.File;
import java.util.HashMap;

public class DownloadFileCleaner {
    public static volatile DownloadFileCleaner instance = null;

    public long lastCleanTime = 0;

    public HashMap<String, Integer> failedCounts = new HashMap<>();

    /**
     * Uses double-checked locking; the volatile field makes a fully built instance visible to
     * other threads.
     */
    public static DownloadFileCleaner getInstance() {
        if (instance == null) {
            synchronized (DownloadFileCleaner.class) {
                if (instance == null) {
                    instance = new DownloadFileCleaner();
                }
            }
        }
        return instance;
    }

    @WorkerThread
    public static void deleteAfterInstall(c_2 info) {
        // The delete_file_after_install setting defaults to 0, which turns deletion off.
        if (AppConfig.getConfig().optInt("delete_file_after_install", 0) == 0) {
            return;
        }
        if (info == null) {
            return;
        }
        try {
            // Joins info.va() and info.sa() with the file separator. A path that does not exist or
            // is not a regular file is left alone.
            String path = info.va() + File.separator + info.sa();
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void scheduleClean(c_2 info) {
        if (info == null) {
            return;
        }
        // Ten minutes is 600000 ms. After a run at time t, a call at t+5 min returns early and a
        // call at t+11 min runs.
        if (System.currentTimeMillis() - lastCleanTime < 10 * 60 * 1000) {
            return;
        }
        // The time is stamped before the task runs, so even a failed delete blocks cleaning for
        // the next ten minutes.
        lastCleanTime = System.currentTimeMillis();
        AsyncTaskExecutor.execute(new DeleteFileTask(), new c_2[]{info});
    }

    @WorkerThread
    public static void cleanDownloadFile(DownloadEvent event, Context context) {
        if (context != null && event != null) {
            // Events with a non-positive id are ignored. The info is then looked up by
            // getDownloadId cast to int.
            if (event.getId() <= 0) {
                return;
            }
            DownloadManagerCore core = DownloadManagerCore.getInstance(context);
            c_2 info = core.getDownloadInfo((int) event.getDownloadId());
            if (info == null) {
                return;
            }
            DownloadFileCleaner.deleteAfterInstall(info);
        }
    }
}
