/*
 * Singleton that holds a ReportDispatcher and triggers the upload of pending reports.
 */
package app.common;

import app.core.ReportDispatcher;
import app.core.StatsManager;

/**
 * The analysis SDK's cache of report lines not yet uploaded; checkCache uploads them now.
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    /** The SDK's sender; null until its tracker has started. */
    public ReportDispatcher client;

    public static CacheManager getInstance() {
        // The dispatcher is fetched lazily, once StatsManager has a context; after release() the
        // next getInstance fetches it again.
        if (INSTANCE.client == null && StatsManager.getInstance().context != null) {
            INSTANCE.client = ReportDispatcher.getInstance();
        }
        return INSTANCE;
    }

    public void checkCache(UploadCallback callback) {
        client.uploadPending();
        // The callback runs right after uploadPending returns, on the caller's thread.
        callback.onUploadFinished();
    }

    public void release() {
        client = null;
    }
}
