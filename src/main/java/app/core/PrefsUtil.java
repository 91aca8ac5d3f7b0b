/*
 * Static wrapper around one SharedPreferences file named after the package plus
 * "_infoc_config_pref". init must run before the long getter and setter, which otherwise only log
 * an error.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PrefsUtil {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        if (context == null) {
            Logger.error("init error ，context is null");
        } else {
            prefs = context.getSharedPreferences(context.getPackageName() + "_infoc_config_pref", 0);
        }
    }

    public static void putLong3(String str, long j) {
        // Empty or null keys are ignored; commit writes synchronously.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Logger.error("操作异常：SPUtils  mShardPreferences == null");
        } else {
            sharedPreferences.edit().putLong(str, j).commit();
        }
    }

    public static long getLong(String str) {
        if (TextUtils.isEmpty(str)) {
            // Returns 0 for an empty key or a missing entry, but -1 when init has not run.
            return 0;
        }
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(str, 0);
        }
        Logger.error("操作异常：SPUtils.getLongValue  mShardPreferences == null");
        return -1;
    }
}
