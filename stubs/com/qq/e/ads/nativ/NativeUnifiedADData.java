// Stand-in for one GDT native ad (image pattern, no app download): its texts, view binding and events.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    /** Ad patterns of the SDK: 1 two images, 2 video, 3 three images, 4 one image. */
    public static final int PATTERN_ONE_IMAGE = 4;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String title;
    public final String desc;
    public NativeADEventListener eventListener;
    public boolean destroyed;

    public NativeUnifiedADData(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public int getAdPatternType() {
        return PATTERN_ONE_IMAGE;
    }

    public boolean isAppAd() {
        return false;
    }

    /** The clickable views open the ad; the ad is exposed once bound. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null && !destroyed) {
                    eventListener.onADClicked();
                }
            });
        }
        handler.post(() -> {
            if (eventListener != null && !destroyed) {
                eventListener.onADExposed();
            }
        });
    }

    /**
     * Ignores the media view and option and only posts onVideoInit, while the GDT SDK plays the
     * ad's video in the given MediaView and reports its progress to the listener.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        handler.post(listener::onVideoInit);
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
