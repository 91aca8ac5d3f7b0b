/*
 * Writes debug lines unconditionally under the fixed Mediation tag.
 */
package app.core;

import android.util.Log;

/**
 * Debug log of the mediation layer.
 */
public final class Logger {
    public static final String TAG = "Mediation";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
