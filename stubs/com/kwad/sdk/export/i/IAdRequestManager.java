// Stand-in for the Kuaishou SDK's ad requests: a scene with a positive unit id gets one ad, else an error.
package com.kwad.sdk.export.i;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.protocol.model.AdScene;

import java.util.Collections;

public class IAdRequestManager {
    public static final int ERROR_NO_AD = 40003;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(java.util.List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(java.util.List<KsFullScreenVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(java.util.List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(java.util.List<KsNativeAd> ads);
    }

    /**
     * Each loader here answers on the main thread without a network request and ignores adNum, so
     * a positive posId yields exactly one ad; the SDK fetches ads remotely, and feed and native
     * loads can return up to adNum.
     */
    public void loadRewardVideoAd(AdScene scene, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, "no ad");
            } else {
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene.posId)));
            }
        });
    }

    public void loadFullScreenVideoAd(AdScene scene, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, "no ad");
            } else {
                listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd(scene.posId)));
            }
        });
    }

    public void loadFeedAd(AdScene scene, FeedAdListener listener) {
        handler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, "no ad");
            } else {
                listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene.posId)));
            }
        });
    }

    public void loadNativeAd(AdScene scene, NativeAdListener listener) {
        handler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, "no ad");
            } else {
                listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene.posId)));
            }
        });
    }
}
