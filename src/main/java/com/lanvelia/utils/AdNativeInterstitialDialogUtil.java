/*
 * Builds a dialog around an empty FrameLayout before the ad loads, asks AdLoader3 for the place's
 * ad, and shows the dialog only when the ad view is bound. Both the no-show path and the close
 * path go through closeOrNotify, so the caller's dismiss listener is reached whether or not the
 * dialog was ever on screen.
 */
package com.lanvelia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;

import app.core.AdActionListener;
import app.core.AdLoader3;
import app.core.AdRequestInfo;

/**
 * Shows a position's native ad in a dialog over the activity; the dismiss listener hears when it
 * closes, or at once when no ad could be shown.
 */
public final class AdNativeInterstitialDialogUtil {
    public static final AdNativeInterstitialDialogUtil INSTANCE = new AdNativeInterstitialDialogUtil();

    public final void showDialog(Activity activity, String placeId, AdInfo adInfo, Task task, int style,
                                 DialogInterface.OnDismissListener listener) {
        // The dialog is created up front, so the callbacks can close it, or hand it to the
        // listener, even if it never showed.
        Dialog dialog = new Dialog(activity);
        FrameLayout container = new FrameLayout(activity);
        dialog.setContentView(container);
        // Set before loading, so dismissing a shown dialog reaches the caller through the dialog
        // itself.
        dialog.setOnDismissListener(listener);
        AdLoader3.loadAd(activity, placeId, new AdActionListener() {
            @Override
            public void preloadAd(String tag, AdRequestInfo adRequestInfo) {
            }

            @Override
            public void loadAd(String tag, AdRequestInfo adRequestInfo) {
            }

            @Override
            public void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo) {
                // Treated like a failed show: with no dialog on screen, the listener is called
                // directly.
                closeOrNotify(dialog, listener);
            }

            @Override
            public void showAd(String tag, AdRequestInfo adRequestInfo) {
            }

            @Override
            public void dismissAd(String tag, AdRequestInfo adRequestInfo) {
                closeOrNotify(dialog, listener);
            }

            @Override
            public void bindAdView(String tag, View views, AdRequestInfo adRequestInfo) {
                // A null view or a finishing activity leaves the dialog hidden; a later dismissAd
                // or loadAdIfNeeded then calls the listener directly.
                if (views != null && !activity.isFinishing()) {
                    // A View can have only one parent, and adding it while it is still attached
                    // elsewhere would throw IllegalStateException.
                    if (views.getParent() instanceof ViewGroup) {
                        ((ViewGroup) views.getParent()).removeView(views);
                    }
                    container.addView(views);
                    dialog.show();
                }
            }
        });
    }

    /**
     * A shown dialog is dismissed and its own listener fires; a dialog that never showed is passed
     * to the listener as it is.
     */
    private static void closeOrNotify(Dialog dialog, DialogInterface.OnDismissListener listener) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
