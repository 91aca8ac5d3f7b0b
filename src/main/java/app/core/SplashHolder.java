/*
 * Callback for the splash placement load. onResult moves to the UI thread and stops if the
 * activity is finishing or has already navigated. It reports and fails the display when no SDK
 * list came back, and otherwise has AdSdkManager show the splash within the activity's timeout.
 * onCancel fails the display.
 */
package app.core;

import android.os.Looper;
import android.view.ViewGroup;

import com.dalnora.ui.splash.SplashActivity;

/**
 * Gets the splash slot's placement for the splash activity and shows the slot's ad in the
 * container; without a placement or ad sources the display fails and the splash moves on.
 */
public final class SplashHolder implements Callback2<PlacementConfig> {
    public final SplashActivity activity;
    public final ViewGroup container;

    public SplashHolder(SplashActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onResult(final PlacementConfig config) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters onResult on the UI thread, so the checks and the ad show below always run
            // there.
            activity.runOnUiThread(() -> onResult(config));
            return;
        }
        // A result that arrives after the splash has already left must neither show an ad nor
        // trigger a second display failure.
        if (activity.isFinishing() || SplashActivity.isNavigated(activity)) {
            return;
        }
        if (config == null || config.getSdkList() == null || config.getSdkList().isEmpty()) {
            ErrorReporter2.report("no splash placement");
            SplashActivity.triggerDisplayFailure(activity);
            return;
        }
        AdSdkManager.getInstance().showSplash(new SplashAdListener3(this), activity, container,
                SplashActivity.getTimeoutMillis(activity), config.getSdkList(), null);
    }

    /**
     * The placement load was dropped: the splash moves on as after a failed display.
     */
    @Override
    public void onCancel() {
        SplashActivity.triggerDisplayFailure(activity);
    }
}
