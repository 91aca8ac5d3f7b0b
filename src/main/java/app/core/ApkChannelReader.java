/*
 * Reads the app's channel from the installed APK file. The APK path comes from the application
 * info, that file is handed to ChannelParser, and the parsed entry's name is the channel. Any
 * failure along the way yields null or the caller's default.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;

public final class ApkChannelReader {

    /**
     * 获取渠道
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Passing null as the default means a missing channel comes back as null.
        return getChannelOr(context, null);
    }

    /**
     * 获取渠道
     */
    @Nullable
    public static String getChannelOr(@NonNull Context context, @NonNull String defaultChannel) {
        EventData channelInfo = readChannelInfo(context);
        return channelInfo == null ? defaultChannel : channelInfo.getName();
    }

    /**
     * 获取渠道信息
     */
    @Nullable
    public static EventData readChannelInfo(@NonNull Context context) {
        String apkPath = getApkPath(context);
        // A null or empty path means the APK cannot be located, so parsing is skipped.
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return ChannelParser.parseConfig(new File(apkPath));
    }

    /**
     * 获取APK路径
     */
    @Nullable
    public static String getApkPath(@NonNull Context context) {
        String apkPath = null;
        // Any Throwable from reading the application info is swallowed, so the method returns null
        // instead of failing.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            apkPath = appInfo.sourceDir;
        } catch (Throwable t) {
            // Do nothing
        }
        return apkPath;
    }

}
