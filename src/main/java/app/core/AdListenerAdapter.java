/*
 * Forwards ad action callbacks to the reward dialog listener held by an AdHolder. A load-if-needed
 * request and a dismissal both tell that listener to continue. Binding, loading, showing and
 * preloading do nothing. The listener is read from the holder on each call, so a listener that is
 * set or cleared later is picked up.
 */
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
    public void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo) {
        // Copying the field to a local means the null check and the call use the same reference,
        // even if the holder's field changes between them.
        TaskRewardManager.RewardDialogListener listener = holder.listener;
        if (listener != null) {
            listener.onContinue();
        }
    }

    @Override
    public void dismissAd(String tag, AdRequestInfo adRequestInfo) {
        TaskRewardManager.RewardDialogListener listener = holder.listener;
        if (listener != null) {
            listener.onContinue();
        }
    }

    @Override
    public void bindAdView(String tag, View adView, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void showAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void preloadAd(String tag, AdRequestInfo adRequestInfo) {
    }
}
