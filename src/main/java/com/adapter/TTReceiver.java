/*
 * Static entry point for another ad SDK: init starts it through TTSdkManager and keeps the debug
 * flag in shared static state, and each init* factory returns a new AdLoadCallback. The banner and
 * native-express variants bind to an AdLayout that the caller supplies.
 */
package com.adapter;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.core.AdLayout;
import app.core.AdLoadCallback;
import app.core.AdViewHolder;
import app.core.ExpressAdController;
import app.core.TTInterstitialAdapter;
import app.core.TTNativeAdapter;
import app.core.TTRewardVideoAdapter;
import app.core.TTSdkManager;
import app.core.TTSplashAdapter;
import app.core.TTVideoAdapter;

public class TTReceiver {

    public static boolean mDebugMode;

    public static void init(Context context, String ttKey, boolean debugMode) {
        TTSdkManager.init(context, ttKey, debugMode);
        // Set after the SDK init and before the log call below, so the init message, with SDK
        // version and key, is printed only when debugMode is true.
        mDebugMode = debugMode;
        log("TTReceiver init: Version:" + TTAdSdk.getAdManager().getSDKVersion() + " ttKey:" + ttKey);
    }

    public static AdLoadCallback initRewardedVideo() {
        return new TTRewardVideoAdapter();
    }

    public static AdLoadCallback initInterstitial() {
        return new TTInterstitialAdapter();
    }

    public static AdLoadCallback initBanner(AdLayout layout) {
        return new ExpressAdController(layout);
    }

    public static AdLoadCallback initNative() {
        return new TTNativeAdapter();
    }

    public static AdLoadCallback initNativeExpress(AdLayout layout) {
        return new AdViewHolder(layout);
    }

    public static AdLoadCallback initSplash() {
        return new TTSplashAdapter();
    }

    public static AdLoadCallback initVideo() {
        return new TTVideoAdapter();
    }

    /**
     * Prints nothing unless mDebugMode is true; messages go to verbose logcat under the TTReceiver
     * tag.
     */
    public static void log(String message) {
        if (mDebugMode) {
            Log.v("TTReceiver", message);
        }
    }
}
