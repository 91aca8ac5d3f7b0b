/*
 * Receives load results for a full-screen video ad and forwards them to the owning loader's
 * listener, tagged with the loader's ad slot and true. On success the ad is stored under that slot
 * before the listener is told, so the listener can fetch it at once. Errors are wrapped in
 * AdError2 with their message and code. The cached event is only logged, and a null listener is
 * skipped.
 */
package app.core;

import com.adapter.TTReceiver;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 穿山甲全屏视频广告加载回调类
 */
public class FullScreenVideoCallback implements TTAdNative.FullScreenVideoAdListener {

    public final FullScreenVideoLoader owner;

    public FullScreenVideoCallback(FullScreenVideoLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (this.owner.loadListener != null) {
            this.owner.loadListener.onLoadError(this.owner.adSlot, true, new AdError2(errorMsg, errorCode));
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        TTReceiver.log("onFullScreenVideoCached");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        FullScreenVideoAds.store(this.owner.adSlot, ad);
        if (this.owner.loadListener != null) {
            this.owner.loadListener.onLoadSuccess(this.owner.adSlot, true);
        }
    }

}
