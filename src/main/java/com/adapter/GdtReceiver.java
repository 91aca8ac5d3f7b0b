/*
 * Static factory for one ad network's loaders: init only records the key in the shared static
 * mGdtKey, and each init* method builds a new AdLoader per call without reading that key here.
 */
package com.adapter;

import app.core.AdLoader;
import app.core.BannerAdAdapter;
import app.core.GdtNativeAdLoader;
import app.core.InterstitialAdapter;
import app.core.RewardVideoAdHost;
import app.core.SplashAdapter;

public class GdtReceiver {

    public static String mGdtKey;

    public static void init(String key) {
        mGdtKey = key;
    }

    public static AdLoader initRewardedVideo() {
        return new RewardVideoAdHost();
    }

    public static AdLoader initInterstitial() {
        return new InterstitialAdapter();
    }

    public static AdLoader initBanner() {
        return new BannerAdAdapter();
    }

    public static AdLoader initSplash() {
        return new SplashAdapter();
    }

    public static AdLoader initNative() {
        return new GdtNativeAdLoader();
    }
}
