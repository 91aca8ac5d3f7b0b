// Stand-in for the GDT SDK's splash ad: loads for a non-empty unit id, shows 5 seconds in the container, then dismisses.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    public static final long SHOW_MILLIS = 5000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Activity activity;
    public final String appId;
    public final String posId;
    public final SplashADListener listener;
    /**
     * Stored but never read in this stub, while the GDT SDK uses it as the time allowed for
     * fetching an ad before it gives up.
     */
    public final int fetchDelay;
    public LoadAdParams loadAdParams;
    public boolean loaded;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void setLoadAdParams(LoadAdParams params) {
        this.loadAdParams = params;
    }

    public void preLoad() {
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(AdError.noAd());
            } else {
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            }
        });
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            TextView view = new TextView(container.getContext());
            view.setText("广告 " + posId);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.parseColor("#1565C0"));
            view.setOnClickListener(v -> listener.onADClicked());
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            for (long left = SHOW_MILLIS - 1000; left >= 0; left -= 1000) {
                long millisLeft = left;
                handler.postDelayed(() -> listener.onADTick(millisLeft), SHOW_MILLIS - left);
            }
            handler.postDelayed(listener::onADDismissed, SHOW_MILLIS);
        });
    }
}
