// Stand-in for the GDT SDK's reward video: loads for a non-empty unit id; shown full screen, it rewards after 15 s of play.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import adstub.AdWindow;

public class RewardVideoAD {
    public static final long PLAY_MILLIS = 15000;

    public final Context context;
    public final String appId;
    public final String posId;
    public final RewardVideoADListener listener;
    public boolean loaded;
    public boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Nothing is fetched and appId is ignored, while the GDT SDK requests the video from its
     * servers and reports onVideoCached only once it is downloaded.
     */
    public void loadAD() {
        AdWindow.MAIN.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onError(AdError.noAd());
            } else {
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        new AdWindow(activity, "激励视频 " + posId, PLAY_MILLIS, new AdWindow.Events() {
            @Override
            public void onShown() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void onClicked() {
                listener.onADClick();
            }

            @Override
            public void onCompleted() {
                listener.onVideoComplete();
                listener.onReward();
            }

            @Override
            public void onClosed() {
                listener.onADClose();
            }
        }).show();
    }
}
