/*
 * Routes splash ad events to SplashActivity: it stores loaded or cached ads, reports shown and
 * price data to the activity's container helper, and moves the activity on when an ad is
 * dismissed. The source string decides which events report a price and how a dismissal proceeds.
 */
package app.core;

import com.dalnora.ui.splash.SplashActivity;

public class SplashAdListener3 implements SplashListener {

    public final SplashHolder owner;

    public SplashAdListener3(SplashHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShown(AdInfo2 adInfo) {
        // Every shown ad reports its source, whatever that source is.
        AdContainerHelper container = SplashActivity.getAdContainerHelper(owner.activity);
        container.onAdShown(adInfo.getAdSource());
    }

    @Override
    public void onAdDismissed(AdInfo2 adInfo) {
        String source = adInfo.getAdSource();
        // For source "18", a dismissal calls goNext only while the activity is resumed; otherwise
        // it sets the resumed flag to true and does not call goNext.
        if ("18".equals(source)) {
            if (SplashActivity.isResumed(owner.activity)) {
                ErrorReporter2.log("onDismissed  gdt next");
                owner.activity.goNext();
            } else {
                ErrorReporter2.log("onDismissed  gdt no next");
                SplashActivity.setResumed(owner.activity, true);
            }
        } else {
            // Any other source calls goNext at once.
            ErrorReporter2.log("onDismissed other next");
            owner.activity.goNext();
        }
    }

    @Override
    public void onAdFailed() {
        SplashActivity.triggerDisplayFailure(owner.activity);
    }

    @Override
    public void onAdLoaded(AdInfo2 adInfo) {
        // Both the load and cache events store the ad and set the display-failed flag to true
        // before any source check.
        SplashActivity.setAdLoader(owner.activity, adInfo);
        SplashActivity.setDisplayFailed(owner.activity, true);
        String source = adInfo.getAdSource();
        // 仅需要上报广点通的price
        if ("18".equals(source)) {
            AdContainerHelper container = SplashActivity
                    .getAdContainerHelper(owner.activity);
            container.onAdLoaded(source, adInfo.getPrice(), adInfo.getRequestId());
        }
    }

    @Override
    public void onAdCached(AdInfo2 adInfo) {
        SplashActivity.setAdLoader(owner.activity, adInfo);
        SplashActivity.setDisplayFailed(owner.activity, true);
        String source = adInfo.getAdSource();
        // The cache event reports a price only for "17", and the load event only for "18". For
        // example, an ad from "17" that is loaded and later cached reports once, at the cache
        // event.
        if ("17".equals(source)) {
            AdContainerHelper container = SplashActivity
                    .getAdContainerHelper(owner.activity);
            container.onAdLoaded(source, adInfo.getPrice(), adInfo.getRequestId());
        }

    }
}
