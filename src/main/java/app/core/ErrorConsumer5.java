/*
 * Rx error Consumer for ApkDownloader2 that logs under the downloader's tag and forwards the
 * message to its listener.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * A download that failed: logged, and the listener hears the failure.
 */
public final class ErrorConsumer5 implements Consumer<Throwable> {
    public final ApkDownloader2 downloader;

    public ErrorConsumer5(ApkDownloader2 downloader) {
        this.downloader = downloader;
    }

    @Override
    public void accept(Throwable throwable) {
        EliudLog.e(downloader.tag, throwable);
        if (downloader.listener != null) {
            // String.valueOf makes a null message arrive as the text "null".
            downloader.listener.onFail(String.valueOf(throwable.getMessage()));
        }
    }
}
