/*
 * Turns a placement-config lookup result into an ad load request, or into a dismissal through the
 * fallback listener. A config with at least one SDK entry is copied, together with the game
 * details from the ad config, into an AdLoadInfo and passed to AdSdkLoader with the activity and
 * ad slot. A missing config or an empty SDK list, and a cancelled lookup, both end in
 * dismissAd(adId, null).
 */
package app.core;

import android.app.Activity;

public class AdLoadCallback implements Callback2<PlacementConfig> {

    public final String adId;
    public final AdActionListener fallbackCallback;
    public final AdConfig5 adConfig;
    public final Activity activity;

    public AdLoadCallback(AdLoader3 scene, String id, AdActionListener listener, AdConfig5 config, Activity topActivity) {
        adId = id;
        fallbackCallback = listener;
        adConfig = config;
        activity = topActivity;

    }

    @Override
    public void onResult(PlacementConfig placementConfig) {
        // Null config, null SDK list and empty SDK list all take the else branch.
        if (placementConfig != null && placementConfig.getSdkList() != null && placementConfig.getSdkList().size() != 0) {
            AdSdkLoader.getInstance().updateState(adId, placementConfig.getAdType(), false);
            AdLoadInfo.Builder builder = new AdLoadInfo.Builder();
            builder.setGameId(adConfig.gameId);
            builder.setGameName(adConfig.gameName);
            builder.setPlacementId(placementConfig.getPlacementId());
            builder.setBatId(placementConfig.getBatId());
            builder.setAdType(placementConfig.getAdType());
            builder.setRequestInterval(placementConfig.getRequestInterval());
            builder.setShowTimes(placementConfig.getShowTimes());
            AdLoadInfo info = builder.build();
            // The new listener gets this callback, whose public fields expose adId, the fallback
            // listener, the config and the activity.
            AdSdkLoader.getInstance().load(new AdSdkLoadListener(this, placementConfig), activity, adConfig.adSlot, placementConfig.getSdkList(), info);

        } else {
            // The failure is reported before dismissal, so a missing strategy is logged even when
            // no fallback listener is set.
            ErrorReporter2.report("策略或优先级为null,adId = " + adId);
            if (fallbackCallback != null) {
                fallbackCallback.dismissAd(adId, null);
            }

        }
    }



    @Override
    public void onCancel() {
        // Cancellation ends the same way as a bad config, but without an error report.
        if (fallbackCallback != null) {
            fallbackCallback.dismissAd(adId, null);
        }
    }
}
