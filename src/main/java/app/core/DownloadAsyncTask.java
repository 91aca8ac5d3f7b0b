/*
 * A plain holder: the listener is set on the field and read back through the static getter.
 */
package app.core;

/** A download whose progress ProgressForwarder passes on to progressCallback. */
public class DownloadAsyncTask {
    public ProgressSource.ProgressListener progressCallback;

    public static ProgressSource.ProgressListener getProgressCallback(DownloadAsyncTask task) {
        return task.progressCallback;
    }
}
