/*
 * One shared, stateless timeout callback reached through INSTANCE. Firing it writes a single debug
 * line and changes nothing about the loading dialog.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

/**
 * The loading dialog's 5 s notice for AdFlowHelper.showAd: the ad is slow, which is only logged
 * (the dialog stays until the ad shows or fails).
 */
public final class AdListenerHolder implements LoadingDialog.TimeoutCallback {
    public static final AdListenerHolder INSTANCE = new AdListenerHolder();

    @Override
    public void onTimeout() {
        EliudLog.d("AdFlowHelper", "ad still loading after 5 s");
    }
}
