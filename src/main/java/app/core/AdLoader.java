/*
 * Defines the base of a per-source ad adapter plus the app's static ad entry points. A load starts
 * with init, which here only records the AdInfo2 and AdConfig2. Subclasses then report to the
 * AdLoadCallback. After that, createView, bindView or bindAd shows the ad, and show events go to
 * the AdKind passed in. The static methods all forward to AdLoader3; a null config there means its
 * default native layout.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * One ad of one third-party source in the mediation layer (the base of the SDK adapters): init
 * loads it and reports to an AdLoadCallback; createView/bindView put a native ad into a layout,
 * bindAd shows a full-screen ad; show events go to an AdKind. The static methods are the app's
 * ad calls by position id, carried out by AdLoader3.
 */
public abstract class AdLoader {

    public static void loadAd(Activity activity, String adId, AdActionListener listener) {
        AdLoader3.loadAd(activity, adId, listener, null);
    }

    public static void loadAd(Activity activity, String adId, AdActionListener listener, AdConfig5 config) {
        AdLoader3.loadAd(activity, adId, listener, config);
    }

    /**
     * Takes the same path as loadAd with no config. For a full-screen placement, AdSdkLoadListener
     * shows the ad as soon as it loads, so loading and showing happen in one call.
     */
    public static void showAd(Activity activity, String adId, AdActionListener listener) {
        AdLoader3.loadAd(activity, adId, listener, null);
    }

    public static AdConfig5 createConfig(int layoutId) {
        return AdLoader3.buildAdConfig(layoutId);
    }

    public AdInfo2 adInfo;
    public AdConfig2 adConfig;

    /** Starts loading; the result goes to callback (onLoadStart, then onLoaded or onLoadFailed). */
    public void init(Context context, AdLoadCallback callback, AdInfo2 adInfo, AdConfig2 config) {
        this.adInfo = adInfo;
        this.adConfig = config;
    }

    /** Builds the view of a loaded native ad from the request's layout; null when there is none. */
    public ViewGroup createView(AdKind kind, AdRequest request, AdInfo2 adInfo) {
        this.adInfo = adInfo;
        return null;
    }

    /** Shows an ad that draws into a container (splash, banner). */
    public void bindView(AdKind kind, ViewGroup container, AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }

    /** Shows a full-screen ad (interstitial, reward video). */
    public void bindAd(AdKind kind, AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * The base reports never ready.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * No-op in the base. AdManager4.release and LoadedAdInfo.destroy call it to free a source's
     * ad.
     */
    public void release() {
    }

    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    /** Load results of one AdLoader. */
    public interface AdLoadCallback {
        void onLoadStart(AdLoader loader);

        void onLoaded(AdLoader loader, boolean fromSdk);

        void onLoadFailed(AdLoader loader, boolean fromSdk, AdError2 error);
    }

    /** Show events of one AdLoader. */
    public interface AdKind {
        void onAdShow(AdLoader loader);

        void onAdClick(AdLoader loader);

        void onAdClose(AdLoader loader);

        void onAdReward(AdLoader loader);

        void onAdError(AdLoader loader, AdError2 error);
    }
}
