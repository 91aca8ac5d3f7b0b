/*
 * Forwards full-screen video ad callbacks to an ad-kind listener, passing along the ad object
 * given at construction. Play start maps to show, a click to click, page dismissal to close, and a
 * play error to an error. Skip and play-end events are ignored, and each forward is skipped when
 * the listener is null.
 */
package app.core;

import com.kwad.sdk.export.i.KsFullScreenVideoAd;

public class FullScreenVideoListener2 implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final KsFullScreenAd adData;
    public final AdLoader.AdKind listener;

    public FullScreenVideoListener2(KsFullScreenAd ksFullScreenAd, AdLoader.AdKind adListener) {
        this.adData = ksFullScreenAd;
        this.listener = adListener;
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLoader.AdKind adListener = this.listener;
        if (adListener != null) {
            KsFullScreenAd ksFullScreenAd = this.adData;
            // The extra value goes into the message and code is passed separately. For example,
            // code 3 with extra 7 gives the message "extra = 7" alongside 3.
            adListener.onAdError(ksFullScreenAd, new AdError2(String.format("extra = %s", Integer.valueOf(extra)), code));
        }
    }

    @Override
    public void onAdClicked() {
        AdLoader.AdKind adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClick(this.adData);
        }
    }

    @Override
    public void onPageDismiss() {
        AdLoader.AdKind adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClose(this.adData);
        }
    }

    @Override
    public void onVideoPlayStart() {
        AdLoader.AdKind adListener = this.listener;
        if (adListener != null) {
            adListener.onAdShow(this.adData);
        }
    }
}
