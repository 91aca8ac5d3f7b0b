/*
 * Static logging helpers that all write under one tag. Debug and error messages are always
 * written, while info messages are written only when debugEnabled is true. The tagged variants
 * join a prefix and the message with a fixed separator.
 */
package app.core;

import android.util.Log;

public class DebugLog {

    /**
     * Shared and mutable: setting it to true turns on info logging for every later call from
     * anywhere.
     */
    public static boolean debugEnabled = false;
    public static final String tag = XorStringUtil.decode("");
    public static final String separator = XorStringUtil.decode("");

    public static void logDebug(String msg) {
        Log.d(tag, msg);
    }

    public static void logDebugTagged(String prefix, String msg) {
        Log.d(tag, prefix + separator + msg);
    }

    public static void logInfo(String msg) {
        if (!debugEnabled) return;
        Log.i(tag, msg);
    }

    public static void logError(String context, String msg) {
        Log.e(tag, context + separator + msg);
    }

    public static void logInfoTagged(String prefix, String msg) {
        if (!debugEnabled) return;
        Log.i(tag, prefix + separator + msg);
    }
}
