// Stand-in for the GDT action SDK's log helper (the vendor SDK can't be had): logs locally.
package app.core;

import android.util.Log;

/** Logs of the action SDK under the tag "GDTAction". */
public final class ErrorReporter {
    private static final String TAG = "GDTAction";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void report(String message) {
        Log.w(TAG, message);
    }

    public static void report(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public void report(int type, int code, String message) {
        Log.w(TAG, type + "/" + code + ": " + message);
    }
}
