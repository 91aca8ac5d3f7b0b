/*
 * A call to init must come before bindAd; otherwise bindAd finds no ad and reports NOT_READY. Load
 * progress goes to AdLoadCallback, and show-time errors go to the AdKind passed to bindAd.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Wraps a GDT UnifiedInterstitialAD. init creates and loads the ad, bindAd shows it, and release
 * releases it.
 */
public class InterstitialAdapter extends AbstractAdView {


    public UnifiedInterstitialAD interstitialAD;

    public AdLoader.AdKind adCallback;

    /**
     * A static accessor for the AdKind stored by the last bindAd call; it is null until bindAd has
     * run.
     */
    public static AdLoader.AdKind getAdCallback(InterstitialAdapter adapter) {
        return adapter.adCallback;
    }

    @Override
    public void init(Context context, AdLoader.AdLoadCallback callback, AdInfo2 ad, AdConfig2 request) {
        super.init(context, callback, ad, request);
        // In init the callback may be null, and each report is skipped in that case.
        if (callback != null)
            callback.onLoadStart(this);
        // UnifiedInterstitialAD needs an Activity, so a plain Context fails at once with code -1
        // and no ad object is created.
        if (!(context instanceof Activity)) {
            if (callback != null)
                callback.onLoadFailed(this, true, new AdError2("context not instanceof Activity", -1));
            return;
        }

        InterstitialListener listener = new InterstitialListener(this, callback);
        // InterstitialListener receives this adapter and the callback, so load results are
        // reported to the caller.
        interstitialAD = new UnifiedInterstitialAD((Activity) context, getGdtKey(), request.posId, listener);
        interstitialAD.loadAD();
    }

    @Override
    public void bindAd(AdLoader.AdKind ad, AdInfo2 ad2) {
        super.bindAd(ad, ad2);
        adCallback = ad;

        // A null ad means init failed or release has already run.
        if (interstitialAD == null) {
            adCallback.onAdError(this, AdError2.NOT_READY);
            return;
        }
        // The Activity used for showing comes from the AdInfo2 passed to bindAd, not from the
        // context given to init.
        Activity activity = ad2.activity;
        if (activity == null) {
            adCallback.onAdError(this, AdError2.NO_ACTIVITY);
            return;
        }
        interstitialAD.show(activity);
    }

    @Override
    public boolean isReady() {
        // This is true from a successful init until release.
        return interstitialAD != null;
    }

    @Override
    public void release() {
        // Release can be called more than once; after it, isReady returns false and bindAd reports
        // NOT_READY.
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
    }
}
