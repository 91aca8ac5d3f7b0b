/*
 * Checks its inputs, logs the scene and id, and hands AdManager4's singleton an AdParams built
 * from the ad id and the strategy.
 */
package com.lanvelia.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvelia.global.util.EliudLog;
import com.renrazo.ad.stragegy.AdInfo;
import com.renrazo.ad.stragegy.AdParams;

import app.core.AdManager4;

/**
 * Loads a page's reward video ahead of time; AdManager4 keeps it until the page plays it.
 */
public final class AdPreloadUtil {
    private AdPreloadUtil() {
    }

    public static void preloadRewardVideo(Activity activity, AdInfo adInfo, String adId, String scene) {
        // Any missing input skips the load silently; scene is used only in the log line.
        if (activity == null || adInfo == null || TextUtils.isEmpty(adId)) {
            return;
        }
        EliudLog.d("AdPreloadUtil", "preload " + scene + ": " + adId);
        AdManager4.getInstance().loadAd(activity,
                new AdParams(adId, adInfo.a, adInfo.b, adInfo.c, adInfo.d), null, 1);
    }
}
