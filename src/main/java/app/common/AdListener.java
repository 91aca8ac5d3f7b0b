/*
 * Callbacks that AdManager makes for one ad; onAdLoaded gets null when loadNativeAd reports a
 * loaded native ad.
 */
package app.common;

import app.core.AdRequestInfo;

/**
 * What happens to one ad loaded through AdManager: loaded (with the loaded ad), shown, clicked,
 * rewarded, closed, or no ad (error).
 */
public interface AdListener {

    void onAdClicked();

    void onAdClosed();

    void onAdError(String error);

    void onAdImpression();

    void onAdLoaded(AdRequestInfo ad);

    void onRewardedVideoCompleted();
}
