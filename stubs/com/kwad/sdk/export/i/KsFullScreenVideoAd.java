// Stand-in for a Kuaishou full-screen video: shown full screen, plays 15 s, closable (a close before the end is a skip).
package com.kwad.sdk.export.i;

import android.app.Activity;

import adstub.AdWindow;

public class KsFullScreenVideoAd {
    /**
     * Every video lasts a fixed PLAY_MILLIS (15 s) and onVideoPlayError is never called, whereas
     * the SDK plays the ad's own video, whose length varies.
     */
    public static final long PLAY_MILLIS = 15000;

    public final long posId;
    public FullScreenVideoAdInteractionListener listener;
    public boolean shown;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        AdWindow[] window = new AdWindow[1];
        window[0] = new AdWindow(activity, "全屏视频 " + posId, PLAY_MILLIS, new AdWindow.Events() {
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
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    if (!window[0].completed) {
                        listener.onSkippedVideo();
                    }
                    listener.onPageDismiss();
                }
            }
        });
        window[0].show();
    }
}
