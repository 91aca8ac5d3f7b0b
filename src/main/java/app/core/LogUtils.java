/*
 * Error lines are always written; debug lines are dropped unless DebugFlags.isDebug() is true at
 * the moment of the call.
 */
package app.core;

import android.util.Log;

/**
 * Tagged logging of the uploaders; debug lines only in debug builds.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String tag, String msg) {
        if (DebugFlags.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
