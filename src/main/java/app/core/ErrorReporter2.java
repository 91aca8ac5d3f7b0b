/*
 * Static logging helper with no instances.
 */
package app.core;

import android.util.Log;

/**
 * Log of the ad/splash engine: events and errors go to the "AdSdk" log tag.
 */
public final class ErrorReporter2 {
    public static final String TAG = "AdSdk";

    private ErrorReporter2() {
    }

    public static void report(String message) {
        // Events and errors log at warn level and plain messages at debug; String.valueOf keeps
        // null input printable.
        Log.w(TAG, String.valueOf(message));
    }

    public static void report(Throwable t) {
        Log.w(TAG, String.valueOf(t), t);
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
