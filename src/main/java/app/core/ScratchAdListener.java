/*
 * Connects ad events to NewScratchFragment and a loading dialog. The loading dialog closes when
 * the ad shows or is dismissed. The fragment's countdown ends either right away, on
 * loadAdIfNeeded, or when the ad is dismissed.
 */
package app.core;

import android.view.View;

import com.module.scratchlibrary.NewScratchFragment;

public final class ScratchAdListener implements AdActionListener {
    public final NewScratchFragment fragment;
    public final LoadingDialog dialog;

    /**
     * The countdown ends at once, whatever adId, preload or requestInfo are passed.
     */
    public void loadAdIfNeeded(String adId, boolean preload, AdRequestInfo requestInfo) {
        ((NewScratchFragment) this.fragment).onCountDownEnd();
    }

    public void loadAd(String adId, AdRequestInfo requestInfo) {
    }

    public void showAd(String adId, AdRequestInfo requestInfo) {
        // Only the loading dialog is closed here; the countdown is left to dismissAd.
        this.dialog.dismiss();
    }

    public void preloadAd(String adId, AdRequestInfo requestInfo) {
    }


    public void bindAdView(String adId, View adView, AdRequestInfo requestInfo) {
    }

    /**
     * Dismissing closes the loading dialog and ends the countdown, so the countdown also ends on
     * this path even if loadAdIfNeeded did not run.
     */
    public void dismissAd(String adId, AdRequestInfo requestInfo) {
        this.dialog.dismiss();
        ((NewScratchFragment) this.fragment).onCountDownEnd();
    }

    public ScratchAdListener(NewScratchFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
