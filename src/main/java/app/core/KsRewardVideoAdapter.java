/*
 * Loads and shows a reward video ad from the Kuaishou ad SDK. init reports load start, then fails
 * early if the SDK manager is not initialized or the context is not an Activity. Otherwise it
 * requests the ad through RewardVideoLoadListener, which can store the result with setRewardAd.
 * bindAd then shows the stored ad with RewardVideoListener2 handling its interaction events.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.export.i.KsRewardVideoAd;
import com.kwad.sdk.protocol.model.AdScene;

public class KsRewardVideoAdapter extends BaseAdView {
    public KsRewardVideoAd rewardAd;

    public static KsRewardVideoAd setRewardAd(KsRewardVideoAdapter adapter, KsRewardVideoAd rewardAd) {
        adapter.rewardAd = rewardAd;
        return rewardAd;
    }

    @Override
    public void init(Context context, final AdLoader.AdLoadCallback adLoadCallback, AdInfo2 adInfo, AdConfig2 config) {
        super.init(context, adLoadCallback, adInfo, config);
        if (adLoadCallback != null)
            adLoadCallback.onLoadStart(this);
        if (!KsAdManager.getInstance().isInitialized()) {
            if (adLoadCallback != null)
                adLoadCallback.onLoadFailed(this,  false, AdError2.SDK_NOT_INITIALIZED);
            return;
        }
        if (!(context instanceof Activity)) {
            if (adLoadCallback != null)
                adLoadCallback.onLoadFailed(this,  true, new AdError2("context not instanceof Activity",
                        -1));
            return;
        }

        // posId must be a decimal number; "12345" becomes scene id 12345L, and a non-numeric value
        // throws NumberFormatException.
        AdScene scene = new AdScene(Long.parseLong(config.posId));
        KsAdSDK.getAdManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this, adLoadCallback));
    }

    @Override
    public void bindAd(AdLoader.AdKind adKind, AdInfo2 adInfo) {
        super.bindAd(adKind, adInfo);
        // The ad is shown only when it is loaded and the SDK reports it enabled; otherwise adKind
        // gets AD_NOT_READY.
        if(rewardAd!=null&&rewardAd.isAdEnable()){
            rewardAd.setRewardAdInteractionListener(new RewardVideoListener2(this, adKind));
            rewardAd.showRewardVideoAd(adInfo.activity, null);
        } else {
            adKind.onAdError(this, AdError2.AD_NOT_READY);
        }

    }

    @Override
    public boolean isReady() {
        return rewardAd != null;
    }

    @Override
    public void release() {
        // Only drops the reference, which makes isReady return false.
        if (rewardAd != null) {
            rewardAd = null;
        }
    }
}
