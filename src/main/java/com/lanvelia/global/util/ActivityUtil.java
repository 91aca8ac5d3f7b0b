/*
 * Gives callers one check to run before touching an activity. It short-circuits on null before
 * calling isFinishing and isDestroyed.
 */
package com.lanvelia.global.util;

import android.app.Activity;

/**
 * Activity state checks.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * True while the activity exists and is neither finishing nor destroyed.
     */
    public static boolean isAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
