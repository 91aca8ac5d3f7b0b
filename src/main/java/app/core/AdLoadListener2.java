/*
 * Adapts an AdConfirmDialogListener to the AdActionListener interface. Only dismissAd and
 * loadAdIfNeeded do anything, and both resume the host's reward dialog by calling onContinue on
 * its callback.
 */
package app.core;

import android.view.View;

public final class AdLoadListener2 implements AdActionListener {
    public final AdConfirmDialogListener host;

    public AdLoadListener2(AdConfirmDialogListener adConfirmDialogListener) {
        this.host = adConfirmDialogListener;
    }

    @Override // app.core.AdActionListener
    public void bindAdView(String tag, View view, AdRequestInfo adRequestInfo) {
    }

    @Override // app.core.AdActionListener
    public void dismissAd(String tag, AdRequestInfo adRequestInfo) {
        // callback is read from the host at call time, so a callback set or cleared after
        // construction is respected. When it is null, nothing happens.
        TaskRewardManager.RewardDialogListener rewardDialogListener = this.host.callback;
        if (rewardDialogListener != null) {
            rewardDialogListener.onContinue();
        }
    }

    @Override // app.core.AdActionListener
    public void loadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override // app.core.AdActionListener
    public void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo) {
        // Nothing is loaded here. shouldBackgroundLoad and the request info are ignored, and the
        // flow continues exactly as on dismiss.
        TaskRewardManager.RewardDialogListener rewardDialogListener = this.host.callback;
        if (rewardDialogListener != null) {
            rewardDialogListener.onContinue();
        }
    }

    @Override // app.core.AdActionListener
    public void preloadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override // app.core.AdActionListener
    public void showAd(String tag, AdRequestInfo adRequestInfo) {
    }
}
