/*
 * Callback for download start and for each progress update.
 */
package app.core;

public interface DownloadListener {

    void onStart();

    void onUpdate(com.ss.android.socialbase.downloader.d.a progressInfo);
}
