/*
 * Static helpers for the screen size in pixels, dp-to-pixel conversion and an upper-case country
 * code. The code comes from the SIM first and falls back to the default locale.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class DeviceUtils {

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics2(context).heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取国家码：优先SIM卡的国家码，取不到时用系统区域的国家码
     */
    public static String getCountryCode(Context context) {
        String value = "";

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                value = tm.getSimCountryIso().toUpperCase();
            }
        } catch (Throwable t) {
            // Any throwable from the telephony lookup is reported and swallowed, so value stays
            // empty and the locale fallback below applies.
            ErrorReporter2.report(t);
        }

        // The locale's country can also be empty, so callers must accept an empty result.
        if (TextUtils.isEmpty(value)) {
            value = Locale.getDefault().getCountry().toUpperCase();
        }

        return value;
    }
}
