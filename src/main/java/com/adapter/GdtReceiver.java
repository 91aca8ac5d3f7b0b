package com.adapter;

import app.core.AdLoadCallback;
import app.core.BannerAdAdapter;
import app.core.GdtNativeAdLoader;
import app.core.InterstitialAdapter;
import app.core.RewardVideoAdHost;
import app.core.SplashAdapter;

public class GdtReceiver {

    /**
     * Public and mutable. It stays null until init runs, and each later init overwrites it.
     */
    public static String mGdtKey;

    public static void init(String key) {
        mGdtKey = key;
    }

    /**
     * Every factory here returns a new adapter per call, and none is cached.
     */
    public static AdLoadCallback initRewardedVideo() {
        return new RewardVideoAdHost();
    }

    public static AdLoadCallback initInterstitial() {
        return new InterstitialAdapter();
    }

    public static AdLoadCallback initBanner() {
        return new BannerAdAdapter();
    }

    public static AdLoadCallback initSplash() {
        return new SplashAdapter();
    }

    public static AdLoadCallback initNative() {
        return new GdtNativeAdLoader();
    }
}
