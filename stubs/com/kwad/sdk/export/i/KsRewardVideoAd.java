// Stand-in for a Kuaishou reward video: shown full screen, it verifies the reward after 15 s of play; closing ends it.
package com.kwad.sdk.export.i;

import android.app.Activity;

import adstub.AdWindow;

public class KsRewardVideoAd {
    /**
     * Every video lasts a fixed 15 s and onVideoPlayError is never called; the SDK plays the ad's
     * own video, so its length varies.
     */
    public static final long PLAY_MILLIS = 15000;

    public final long posId;
    public RewardAdInteractionListener listener;
    public boolean shown;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    public KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown) {
            return;
        }
        shown = true;
        new AdWindow(activity, "激励视频 " + posId, PLAY_MILLIS, new AdWindow.Events() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onVideoPlayStart();
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onPageDismiss();
                }
            }
        }).show();
    }
}
