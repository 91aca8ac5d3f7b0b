/*
 * Ad action listener that reacts to only two events: loadAdIfNeeded and dismissAd both call
 * onContinue on the owner's RewardDialogListener, and every other method is empty.
 */
package app.core;

import android.view.View;

/**
 * The ad loaded when a sign-in reward dialog closes: once it is closed or failed, the dialog's
 * listener continues.
 */
public final class DismissCallback implements AdActionListener {
    public final DoubleClickDialogListener owner;

    public DismissCallback(DoubleClickDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void preloadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo) {
        // The listener is read from the owner at call time, so a listener set or cleared after
        // construction is respected, and a null one is skipped.
        TaskRewardManager.RewardDialogListener listener = owner.listener;
        if (listener != null) {
            listener.onContinue();
        }
    }

    @Override
    public void showAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void dismissAd(String tag, AdRequestInfo adRequestInfo) {
        // This works apart from loadAdIfNeeded, so a listener that hears both events gets one
        // onContinue for each call.
        TaskRewardManager.RewardDialogListener listener = owner.listener;
        if (listener != null) {
            listener.onContinue();
        }
    }

    @Override
    public void bindAdView(String tag, View views, AdRequestInfo adRequestInfo) {
    }
}
