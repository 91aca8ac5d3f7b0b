/*
 * Reports the stages of a long task: its start with a total, int progress, finish, or failure with
 * a message.
 */
package app.core;

public interface ProgressListener {

    void onStart(long total);

    void onProgress(int progress);

    void onFinish();

    void onFail(String msg);
}
