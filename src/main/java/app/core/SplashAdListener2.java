/*
 * Passes splash ad events back to the SplashActivity held by the SplashHolder. It sets the
 * activity's resumed flag, display-failed flag and ad field, and reports ads through the
 * activity's container helper. Which calls happen depends on the ad source string, with sources
 * "17" and "18" treated specially.
 */
package app.core;

import com.dalnora.ui.splash.SplashActivity;

public class SplashAdListener2 implements StateListener {
    public final SplashHolder host;

    public SplashAdListener2(SplashHolder host) {
        this.host = host;
    }

    @Override
    public void onShow(LoadedAd adInfo) {
        // For source "18", a show while the activity is not yet marked resumed only sets that
        // flag; any other show moves on with goNext.
        if ("18".equals(adInfo.getAdSource()) && !SplashActivity.isResumed(host.activity)) {
            SplashActivity.setResumed(host.activity,true);
        } else {
            host.activity.goNext();
        }
    }

    @Override
    public void onShowWithMessage(LoadedAd adInfo, String message) {
        SplashActivity.triggerDisplayFailure(host.activity);
    }

    @Override
    public void onHide(LoadedAd adInfo) {

    }

    @Override
    public void onCancel(LoadedAd adInfo) {
        SplashActivity.setAdLoader(host.activity,adInfo);
        SplashActivity.setDisplayFailed(host.activity,true);
        // On a cancel the ad is reported only for source "17", while a dismiss reports only for
        // source "18".
        if ("17".equals(adInfo.getAdSource())) {
            SplashActivity.getAdContainerHelper(host.activity).reportAd(adInfo.getAdSource(), adInfo.getAdKey(), adInfo.getAdId());
        }
    }

    @Override
    public void onDismiss(LoadedAd adInfo) {
        SplashActivity.setDisplayFailed(host.activity,true);
        SplashActivity.setAdLoader(host.activity,adInfo);
        if ("18".equals(adInfo.getAdSource())) {
            SplashActivity.getAdContainerHelper(host.activity).reportAd(adInfo.getAdSource(), adInfo.getAdKey(), adInfo.getAdId());
        }
    }

    @Override
    public void onError(LoadedAd adInfo) {
        SplashActivity.getAdContainerHelper(host.activity).reportSource(adInfo.getAdSource());
    }
}
