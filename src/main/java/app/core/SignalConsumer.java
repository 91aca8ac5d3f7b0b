package app.core;

import io.reactivex.functions.Consumer;

public final class SignalConsumer<T> implements Consumer<UnitObject> {
    public final ApkDownloader2 downloader;

    public SignalConsumer(ApkDownloader2 owner) {
        this.downloader = owner;
    }

    @Override
    public final void accept(UnitObject signal) {
        // The signal's value is ignored. It only tells any listener that the download started.
        ProgressListener listener = ApkDownloader2.accessListener(this.downloader);
        if (listener != null) {
            listener.onStart();
        }
    }
}
