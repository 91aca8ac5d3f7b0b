/*
 * Logs all its arguments as one bracketed, comma-separated list at info level. It does this only
 * while enabled is true, and enabled starts out false.
 */
package app.core;

import android.util.Log;

import java.util.Arrays;

public class DebugLog3 {
    public static boolean enabled;

    public static void log(String tag, Object... args) {
        if (enabled) {
            Log.i(tag, Arrays.toString(args));
        }
    }
}
