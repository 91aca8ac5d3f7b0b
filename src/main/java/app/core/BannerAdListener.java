/*
 * Forwards GDT unified banner events to the adapter's listeners. Load answers go to the load
 * callback given at construction. Show, click and close events go to the adapter's current AdKind.
 */
package app.core;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * Turns the GDT banner events into the BannerAdAdapter's load and show callbacks.
 */
public class BannerAdListener implements UnifiedBannerADListener {
    public final BannerAdAdapter adapter;
    public final AdLoader.AdLoadCallback callback;

    public BannerAdListener(BannerAdAdapter adapter, AdLoader.AdLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onNoAD(AdError error) {
        // With a null load callback, the answer is dropped. A failure is rewrapped as AdError2
        // with the SDK's message and code.
        if (callback != null) {
            callback.onLoadFailed(adapter, true, new AdError2(error.getErrorMsg(), error.getErrorCode()));
        }
    }

    @Override
    public void onADReceive() {
        if (callback != null) {
            callback.onLoaded(adapter, true);
        }
    }

    @Override
    public void onADExposure() {
        // The AdKind is fetched at each event, so one set after loading still receives show, click
        // and close. Without an AdKind, the event is dropped.
        AdLoader.AdKind kind = BannerAdAdapter.getCallback(adapter);
        if (kind != null) {
            kind.onAdShow(adapter);
        }
    }

    @Override
    public void onADClosed() {
        AdLoader.AdKind kind = BannerAdAdapter.getCallback(adapter);
        if (kind != null) {
            kind.onAdClose(adapter);
        }
    }

    @Override
    public void onADClicked() {
        AdLoader.AdKind kind = BannerAdAdapter.getCallback(adapter);
        if (kind != null) {
            kind.onAdClick(adapter);
        }
    }

    /**
     * Events for leaving the app and for overlays are ignored.
     */
    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }
}
