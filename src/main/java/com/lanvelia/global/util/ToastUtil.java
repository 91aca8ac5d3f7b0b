/*
 * Shows toasts through the application context of whatever context is given, so a toast keeps no
 * reference to an activity. Resource ids are resolved with the given context first.
 */
package com.lanvelia.global.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Short and long toasts; a null context shows nothing.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, @StringRes int resId) {
        // Checked here as well because getString needs the context before show can test it.
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, @StringRes int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        // A null text is dropped the same way as a null context.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
