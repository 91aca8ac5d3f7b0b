/*
 * Static factory for one ad network: init hands the context, key and debug flag to the KsAdManager
 * singleton, and each init* call returns a new AdLoader for one format, with two separate native
 * variants.
 */
package com.adapter;

import android.content.Context;

import app.core.AdLoader;
import app.core.FeedAdHolder;
import app.core.KsAdManager;
import app.core.KsFullScreenAd;
import app.core.KsRewardVideoAdapter;
import app.core.NativeAdRenderer;

public class KsReceiver {

    public static void init(Context context, String key, boolean debugMode) {
        KsAdManager.getInstance().init(context, key, debugMode);
    }

    public static AdLoader initRewardedVideo() {
        return new KsRewardVideoAdapter();
    }

    public static AdLoader initInterstitial() {
        return new KsFullScreenAd();
    }

    public static AdLoader initNativeExpress() {
        return new FeedAdHolder();
    }

    public static AdLoader initNative() {
        return new NativeAdRenderer();
    }
}
