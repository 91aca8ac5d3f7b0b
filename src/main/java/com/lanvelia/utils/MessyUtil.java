/*
 * Holds one static flag that any code may read or set; nothing outside the class can create an
 * instance.
 */
package com.lanvelia.utils;

/**
 * Process-wide switches of the SDK set at init.
 */
public final class MessyUtil {
    /**
     * Whether the back prompt offers syncing steps; AdSdkManager2.init turns it on.
     */
    public static boolean BACK_PROMPT_SYNC_STEP;

    private MessyUtil() {
    }
}
