/*
 * Receives reward-video load results for a RewardVideoAdLoader and passes them to the loader's
 * loadCallback, if one is set, tagged with the loader's adItem. A loaded ad is stored in
 * RewardVideoAdCache before onLoaded runs. An error becomes an AdLoadError carrying the message
 * and code. The cached event is only logged.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频广告监听
 */
public class RewardAdListener implements TTAdNative.RewardVideoAdListener {
    public final RewardVideoAdLoader owner;

    public RewardAdListener(RewardVideoAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int errorCode, String message) {
        if (owner.loadCallback != null) {
            owner.loadCallback.onLoadFailed(owner.adItem, true, new AdLoadError(message, errorCode));
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // The ad is cached even when no loadCallback is set.
        RewardVideoAdCache.setRewardVideoAd(owner.adItem, ttRewardVideoAd);
        if (owner.loadCallback != null) {
            owner.loadCallback.onLoaded(owner.adItem, true);
        }

    }

    @Override
    public void onRewardVideoCached() {
        AdLogger.debug("onRewardVideoCached");
    }

}
