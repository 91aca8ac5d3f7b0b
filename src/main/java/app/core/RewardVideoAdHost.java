/*
 * Wraps one GDT RewardVideoAD per init. init reports onLoadStart, builds the ad from getGdtKey and
 * the config's posId, and starts loading. bindAd keeps the AdKind for the listener adapter and
 * shows the ad once. isReady and bindAd agree that a null or already shown ad cannot play, and
 * release drops the ad so both then treat it as not ready.
 */
package app.core;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * GDT reward video adapter: init loads the video, bindAd plays it; show events go to the AdKind
 * through RewardVideoAdListenerAdapter.
 */
public class RewardVideoAdHost extends AbstractAdView {
    public RewardVideoAD rewardVideoAD;
    public AdLoader.AdKind showListener;

    public static AdLoader.AdKind getShowListener(RewardVideoAdHost host) {
        return host.showListener;
    }

    @Override
    public void init(Context context, AdLoader.AdLoadCallback callback, AdInfo2 adInfo, AdConfig2 config) {
        super.init(context, callback, adInfo, config);
        if (callback != null) {
            callback.onLoadStart(this);
        }
        rewardVideoAD = new RewardVideoAD(context, getGdtKey(), config.posId,
                new RewardVideoAdListenerAdapter(this, callback));
        rewardVideoAD.loadAD();
    }

    @Override
    public void bindAd(AdLoader.AdKind kind, AdInfo2 adInfo) {
        super.bindAd(kind, adInfo);
        showListener = kind;
        // The kind is stored before this check, so the NOT_READY error and any later show events
        // reach the same listener. A second bindAd after the ad has shown ends here.
        if (rewardVideoAD == null || rewardVideoAD.hasShown() || adInfo.activity == null) {
            kind.onAdError(this, AdError2.NOT_READY);
            return;
        }
        rewardVideoAD.showAD(adInfo.activity);
    }

    @Override
    public boolean isReady() {
        return rewardVideoAD != null && !rewardVideoAD.hasShown();
    }

    @Override
    public void release() {
        rewardVideoAD = null;
    }
}
