package app.core;

import com.lanvelia.main.AdNativeFullActivity;

/**
 * Shows the full-screen native ad once it has loaded; without an ad the screen closes.
 */
public final class AdNativeFullCallback
        implements ListenerMarker {
    public final AdNativeFullActivity activity;

    public AdNativeFullCallback(AdNativeFullActivity adNativeFullActivity) {
        this.activity = adNativeFullActivity;
    }

    @Override
    public void onAdLoaded(String adId) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.showAd();
    }

    @Override
    public void onAdFailed(String adId) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.finish();
    }
}
