package app.core;

import io.reactivex.functions.Consumer;

public final class SignalConsumer<T> implements Consumer<UnitObject> {
    public final ApkDownloader2 downloader;

    public SignalConsumer(ApkDownloader2 owner) {
        this.downloader = owner;
    }

    @Override
    public final void accept(UnitObject signal) {
        // The signal comes once the body is saved, so it tells the listener the download finished.
        ProgressListener listener = this.downloader.listener;
        if (listener != null) {
            listener.onFinish();
        }
    }
}
