/*
 * Reads device facts through the application context from AppContext: screen size and density from
 * its display metrics, ids from settings and telephony, and install age from the package manager's
 * firstInstallTime. Failures fall back to defaults ("" for ids, the current time for the install
 * time) rather than throwing.
 */
package com.lanvelia.global.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import app.core.AppContext;

/**
 * Device facts (screen, ids, install date) and small device actions; the no-context forms use the
 * application.
 */
public final class MachineUtil {

    private MachineUtil() {
    }

    private static DisplayMetrics metrics() {
        return AppContext.getApplication().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // Same rounding, but with scaledDensity, so the user's font size setting scales the
        // result.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenDpi() {
        return metrics().densityDpi;
    }

    /**
     * Height of the status bar from the system dimension, 0 when it is not defined.
     */
    public static int getStateBarHeight() {
        Context context = AppContext.getApplication();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null setting becomes "", so this method never returns null.
        return id == null ? "" : id;
    }

    /**
     * The device IMEI where the phone-state permission allows reading it, otherwise "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            TelephonyManager manager = (TelephonyManager) AppContext.getApplication()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission, getImei throws SecurityException, a
            // RuntimeException that the catch below turns into "".
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static long firstInstallTime(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // When the app's own package is not found, the install time falls back to now. Install
            // days then read 0, and the install date is today.
            return System.currentTimeMillis();
        }
    }

    /**
     * Install day in the format of DateUtil.getYYMMDD.
     */
    public static String getInstallDate(Context context) {
        return DateUtil.getYYMMDD(firstInstallTime(context));
    }

    /**
     * Whole days since the install.
     */
    public static int getInstallDays(Context context) {
        // 86400000 ms is one day, and integer division floors, so 47 hours since install counts as
        // 1 day.
        return (int) ((System.currentTimeMillis() - firstInstallTime(context)) / 86400000L);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the url in the device browser.
     */
    public static void openWeb(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.getApplication().startActivity(intent);
        } catch (RuntimeException e) {
            EliudLog.w("MachineUtil", "openWeb: " + e.getMessage());
        }
    }
}
