/*
 * Resolves the app's channel name, preferring a value cached under sp_channel in
 * PackageContextInfo. On a cache miss it reads the channel from the APK, falls back to a fixed
 * name when that is empty, and saves the result so later calls take the cached branch.
 */
package com.elrivel.utils;

import android.text.TextUtils;

import com.lanvelia.global.util.EliudLog;
import com.elrivel.StepApplication;

import app.core.ApkChannelReader;
import app.core.PackageContextInfo;

public class ChannelUtil {

    public static final String TAG = "ChannelUtil";
    public static final String SP_CHANNEL = "sp_channel";

    public static String getChannelName() {
        EliudLog.i(TAG, "\u83b7\u53d6\u672c\u5730\u7f13\u5b58\u6e20\u9053");
        String channel = PackageContextInfo.getInstance().getString(SP_CHANNEL, "");
        if (TextUtils.isEmpty(channel)) {
            EliudLog.i(TAG, "\u83b7\u53d6\u672c\u5730\u7f13\u5b58\u6e20\u9053->\u7f13\u5b58\u6e20\u9053\u4e3a\u7a7a->\u83b7\u53d6apk\u6e20\u9053");
            channel = ApkChannelReader.getChannel(StepApplication.getInstance2());
            if(TextUtils.isEmpty(channel)) {
                // Fallback used when the APK carries no channel; being non-empty, it is what gets
                // cached.
                channel = "yingyongbao";
                if(TextUtils.isEmpty(channel)) {
                    channel = "default";
                }
            }
            EliudLog.i(TAG, "\u83b7\u53d6\u5230apk\u6e20\u9053\uff1a" + channel + "->\u4fdd\u5b58\u6e20\u9053\u5230\u672c\u5730\u7f13\u5b58");
            // The stored value is never empty, so subsequent calls return it without reading the
            // APK.
            PackageContextInfo.getInstance().putString(SP_CHANNEL, channel);
            return channel;
        } else {
            EliudLog.i(TAG, "\u83b7\u53d6\u672c\u5730\u7f13\u5b58\u6e20\u9053->\u7f13\u5b58\u6e20\u9053\u4e0d\u4e3a\u7a7a\uff1a" + channel);
        }
        return channel;
    }
}
