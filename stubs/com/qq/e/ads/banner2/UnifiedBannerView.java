// Stand-in for the GDT SDK's banner view: loads for a non-empty unit id and draws a clickable banner text.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String appId;
    public final String posId;
    public final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("横幅广告 " + posId);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.parseColor("#6A1B9A"));
            text.setOnClickListener(v -> listener.onADClicked());
            removeAllViews();
            addView(text);
            listener.onADReceive();
            // Exposure is reported right after receive, whether or not the banner is attached or
            // visible; the SDK reports it when the banner is actually displayed.
            listener.onADExposure();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
