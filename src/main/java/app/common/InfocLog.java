/*
 * Static wrappers over android.util.Log with a fixed tag; the private constructor stops instances
 * from being made.
 */
package app.common;

import android.util.Log;

/**
 * Logs of the analysis cache upload under the tag "Infoc".
 */
public final class InfocLog {
    private InfocLog() {
    }

    public static void debug(String message) {
        Log.d("Infoc", message);
    }

    public static void error(String message) {
        Log.e("Infoc", message);
    }
}
