/*
 * Stores one download event as JSON under the given key in the preferences file that
 * DownloadEventStore reads. apply commits in memory at once and writes to disk asynchronously.
 */
package app.core;

public class SaveDownloadEventRunnable implements Runnable {

    public final DownloadEventRecorder owner;

    public final String key;

    public final DownloadEvent event;

    public SaveDownloadEventRunnable(DownloadEventRecorder owner, String key, DownloadEvent event) {
        this.owner = owner;
        this.key = key;
        this.event = event;
    }

    @Override
    public void run() {
        ContextHolder.getContext().getSharedPreferences("sp_ad_download_event", 0).edit().putString(key, event.toJson().toString()).apply();
    }
}
