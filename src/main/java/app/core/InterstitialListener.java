/*
 * Load results go to the callback given at construction. Show, click and close events go to
 * whatever ad callback the adapter holds when the event fires. A null listener on either side
 * means the event is dropped. Video caching, exposure and leaving the app are ignored.
 */
package app.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Turns the GDT interstitial events into the InterstitialAdapter's load and show callbacks.
 */
public class InterstitialListener implements UnifiedInterstitialADListener {
    public final InterstitialAdapter adapter;
    public final AdLoader.AdLoadCallback callback;

    public InterstitialListener(InterstitialAdapter adapter, AdLoader.AdLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onADReceive() {
        if (callback != null) {
            callback.onLoaded(adapter, true);
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
        if (callback != null) {
            // The GDT error's message and code are copied into an AdError2, so the callback gets
            // the mediation layer's error type and not the GDT one.
            callback.onLoadFailed(adapter, true, new AdError2(error.getErrorMsg(), error.getErrorCode()));
        }
    }

    @Override
    public void onADOpened() {
        // The callback is looked up at each event, not stored, so one set on the adapter after
        // loading is still reached.
        AdLoader.AdKind kind = InterstitialAdapter.getAdCallback(adapter);
        if (kind != null) {
            kind.onAdShow(adapter);
        }
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
        AdLoader.AdKind kind = InterstitialAdapter.getAdCallback(adapter);
        if (kind != null) {
            kind.onAdClick(adapter);
        }
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        AdLoader.AdKind kind = InterstitialAdapter.getAdCallback(adapter);
        if (kind != null) {
            kind.onAdClose(adapter);
        }
    }
}
