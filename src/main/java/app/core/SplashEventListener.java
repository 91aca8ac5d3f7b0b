/*
 * Adapts GDT's SplashADListener to the AdKind fetched from the SplashAdapter at each event. Events
 * that arrive while no kind is set are dropped, and tick, exposure and loaded events are ignored.
 */
package app.core;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Turns the GDT splash events into the SplashAdapter's show callbacks: present = shown,
 * dismissed = closed, no ad = error.
 */
public class SplashEventListener implements SplashADListener {
    public final SplashAdapter adapter;

    public SplashEventListener(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADDismissed() {
        AdLoader.AdKind kind = SplashAdapter.getCallback(adapter);
        if (kind != null) {
            kind.onAdClose(adapter);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        AdLoader.AdKind kind = SplashAdapter.getCallback(adapter);
        if (kind != null) {
            // Copies the message and then the code into the app's AdError2, so the AdKind never
            // sees the GDT error type.
            kind.onAdError(adapter, new AdError2(error.getErrorMsg(), error.getErrorCode()));
        }
    }

    @Override
    public void onADPresent() {
        AdLoader.AdKind kind = SplashAdapter.getCallback(adapter);
        if (kind != null) {
            kind.onAdShow(adapter);
        }
    }

    @Override
    public void onADClicked() {
        AdLoader.AdKind kind = SplashAdapter.getCallback(adapter);
        if (kind != null) {
            kind.onAdClick(adapter);
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    /**
     * Exposure is not reported; onAdShow comes only from onADPresent.
     */
    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }
}
