/*
 * Abstract download entry point: getInstance returns DownloadManagerImpl's instance. The class
 * declares init, download of a URL batch, cancel by path and pause by URL. Callback2 has one
 * finished path and one failed path.
 */
package app.core;

import android.content.Context;

import java.util.List;

public abstract class DownloadManager {
    public static DownloadManager getInstance() {
        return DownloadManagerImpl.getInstance();
    }

    public abstract void init(Context context, SdkConfig config, boolean flag);

    public abstract void download(final List<String> urls, final Callback2 captureHandler);

    public interface Callback2 {
        void onFinished(String url, String filePath, boolean isCompleted, String validator);

        void onFailed(int isSdcard, Throwable isException, boolean isOutsideCompletion);
    }

    public abstract void cancel(String path);

    public abstract void pause(String url);
}
