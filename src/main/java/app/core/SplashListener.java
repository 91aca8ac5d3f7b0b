/*
 * Callbacks of one splash ad's life: loaded, cached, shown and dismissed carry the ad info, while
 * a failure carries none.
 */
package app.core;

/**
 * What the splash screen hears of its splash ad (AdSdkLoader.showSplash).
 */
public interface SplashListener {
    void onAdLoaded(AdInfo2 adInfo);

    void onAdCached(AdInfo2 adInfo);

    void onAdShown(AdInfo2 adInfo);

    void onAdDismissed(AdInfo2 adInfo);

    void onAdFailed();
}
