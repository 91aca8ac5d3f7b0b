/*
 * Static entry point for one ad network. init forwards the context, credentials and debug flag to
 * the BearAdManager singleton. Each init* factory returns a new AdLoadCallback adapter for one ad
 * format, so callers can hold several independent loaders.
 */
package com.adapter;

import android.content.Context;

import app.core.AdLoadCallback;
import app.core.BearAdManager;
import app.core.BearInterstitialAdapter;
import app.core.BearRewardVideoAdapter;
import app.core.BearSplashAdapter;
import app.core.BearWallAdapter;
import app.core.InterstitialAdAdapter;
import app.core.WallConfig;

public class BearReceiver {
    public static void init(Context context, String key, String secret, boolean debugMode) {
        BearAdManager.getInstance().init(context, key, secret, debugMode);
    }

    public static AdLoadCallback initRewardedVideo() {
        return new BearRewardVideoAdapter();
    }

    public static AdLoadCallback initInterstitial() {
        return new BearInterstitialAdapter();
    }

    public static AdLoadCallback initNative() {
        return new InterstitialAdAdapter();
    }

    /**
     * The WallConfig is passed straight to the new adapter's constructor.
     */
    public static AdLoadCallback initWall(WallConfig config) {
        return new BearWallAdapter(config);
    }

    public static AdLoadCallback initSplash() {
        return new BearSplashAdapter();
    }
}
