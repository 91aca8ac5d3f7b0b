/*
 * Static device and app info readers that never throw: each catches failures and returns a
 * fallback, 0 for the numeric values, PARAM_ERROR for the Android ID and Build strings, and an
 * empty string for the language.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device information helper.
 */
public final class DeviceInfo2 {
    /**
     * Returns the current app versionCode.
     */
    public static int getVersionCode(Context context) {
        // A null context and a failed package lookup both yield 0, so a result of 0 cannot tell
        // the two apart.
        if (context == null)
            return 0;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static short getMobileNetworkCode(Context context) {
        try {
            // "phone" is the telephony service name; a missing service or a failed lookup lands in
            // the catch and gives 0.
            String simOperator = ((TelephonyManager) context.getSystemService("phone")).getSimOperator();
            if ((simOperator != null) && (simOperator.length() >= 5)) {
                // The SIM operator is a 3-digit country code followed by the network code, so
                // "31026" gives "02", parsed to 2; only two digits are kept, so "310260" also
                // gives 2.
                String mnc = simOperator.substring(3, 5);
                return Short.parseShort(mnc);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static String getLanguage(Context context) {
        // A null context returns null, while a failed lookup returns the empty string.
        if (context == null)
            return null;
        String language = "";
        try {
            language = context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception localException) {
        }
        return language;
    }

    /**
     * Gets the Android_id.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.System.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
        }
        return "PARAM_ERROR";
    }

    public static String getOsVersion() {
        String osv = "PARAM_ERROR";
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
        }
        return osv;
    }

    public static String getModel() {
        String model = "PARAM_ERROR";
        try {
            return Build.MODEL;
        } catch (Exception e) {
        }
        return model;
    }

    public static int getSdkInt() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Exception e) {
        }
        return 0;
    }

    public static String getBrand() {
        String brand = "PARAM_ERROR";
        try {
            return Build.BRAND;
        } catch (Exception e) {
        }
        return brand;
    }
}
