/*
 * Callback that CacheManager.checkCache runs after it has started the upload.
 */
package app.common;

/**
 * Told when a cache upload has finished.
 */
public interface UploadCallback {
    void onUploadFinished();
}
