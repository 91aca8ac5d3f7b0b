/*
 * Callback for integer progress updates and one finish signal.
 */
package app.core;

public interface ProgressListener3 {

    void onProgress(int progress);

    void onFinish();
}
