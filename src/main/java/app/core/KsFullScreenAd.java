/*
 * Full-screen video ad unit built on a KsFullScreenVideoAd. init reports the load start, then
 * fails early when KsAdManager is not initialized or the context is not an Activity; otherwise it
 * posts an AdRequestHolder to Scheduler. The loaded ad arrives through the static setAd, after
 * which isReady returns true. bindAd shows the ad only when it is present, enabled and given a
 * container, and release drops it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.export.i.KsFullScreenVideoAd;

public class KsFullScreenAd extends BaseAdView {

    /**
     * Null until setAd stores a loaded ad, and reset to null by release.
     */
    public KsFullScreenVideoAd ad;

    /**
     * Returns the ad it stored so the caller can keep using it.
     */
    public static KsFullScreenVideoAd setAd(KsFullScreenAd adView, KsFullScreenVideoAd ad) {
        adView.ad = ad;
        return ad;
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }

    @Override

    public void init(Context context, final AdLoader.AdLoadCallback callback, AdInfo2 adInfo, AdConfig2 adConfig) {
        super.init(context, callback, adInfo, adConfig);
        // The callback may be null, so every notification here is guarded.
        if (callback != null) {
            callback.onLoadStart(this);
        }
        // 快手未初始化
        if (!KsAdManager.getInstance().isInitialized()) {
            if (callback != null) {
                callback.onLoadFailed(this, false, AdError2.NOT_INITIALIZED);
            }
            return;
        }

        // A context that is not an Activity fails with an AdError2 whose code is -1.
        if (!(context instanceof Activity)) {
            if (callback != null) {
                callback.onLoadFailed(this, true, new AdError2("context not instanceof Activity", -1));
            }
            return;
        }

        // Loading is posted rather than run inline, so init returns before any load result reaches
        // the callback.
        Scheduler.post(new AdRequestHolder(this, adConfig, callback));
    }

    @Override
    public void release() {
        ad = null;
    }

    @Override
    public void bindAd(AdLoader.AdKind showCallback, AdInfo2 adInfo) {
        super.bindAd(showCallback, adInfo);
        // The ad must both exist and report itself enabled; otherwise NOT_READY is sent.
        if (ad != null && ad.isAdEnable()) {
            if (adInfo.container == null) {
                showCallback.onAdError(this, AdError2.NO_CONTAINER);
                return;
            }
            // The interaction listener is installed before showing so that events from this show
            // reach showCallback.
            ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoListener2(this, showCallback));
            ad.showFullScreenVideoAd(adInfo.activity, null);
        } else {
            showCallback.onAdError(this, AdError2.NOT_READY);
        }
    }
}
