/*
 * Relays each progress value to the callback stored on the owning DownloadAsyncTask, looked up on
 * every update and skipped while it is null.
 */
package app.core;

/**
 * 简单说明：ProgressForwarder 将下载进度转发给外部回调。
 */
public class ProgressForwarder implements ProgressSource.ProgressListener {

    public final DownloadAsyncTask owner;

    public ProgressForwarder(DownloadAsyncTask downloadAsyncTask) {
        this.owner = downloadAsyncTask;
    }

    @Override
    public void onProgress(int progress) {
        if (DownloadAsyncTask.getProgressCallback(this.owner) != null) {
            DownloadAsyncTask.getProgressCallback(this.owner).onProgress(progress);
        }
    }
}
