package app.core;

import android.view.View;

/**
 * Listener for ad interaction events
 */
public final class AdListenerAdapter
        implements AdActionListener {

    public final AdHolder holder;

    public AdListenerAdapter(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void loadAdIfNeeded(String str, boolean z, AdRequestInfo adRequestInfo) {
        TaskRewardManager.RewardDialogListener listener = holder.listener;
        if (listener != null) {
            listener.onContinue();
        }
    }

    @Override
    public void dismissAd(String str, AdRequestInfo adRequestInfo) {
        TaskRewardManager.RewardDialogListener listener = holder.listener;
        if (listener != null) {
            listener.onContinue();
        }
    }

    @Override
    public void bindAdView(String str, View adView, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAd(String str, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void showAd(String str, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void preloadAd(String str, AdRequestInfo adRequestInfo) {
    }
}
