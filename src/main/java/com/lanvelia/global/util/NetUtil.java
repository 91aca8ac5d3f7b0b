/*
 * Answers whether the app is online by asking ConnectivityManager for the active network through
 * the application context. A missing manager or no active network counts as offline.
 */
package com.lanvelia.global.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.AppContext;

/**
 * Network state of the application context.
 */
public final class NetUtil {

    private NetUtil() {
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
