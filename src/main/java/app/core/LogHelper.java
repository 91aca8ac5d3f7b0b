/*
 * Static helpers that forward a tag, message and JSON payload to the shared EventLogger at
 * verbose, debug or error priority, using the android.util.Log level constants.
 */
package app.core;

import android.util.Log;

import org.json.JSONObject;

public class LogHelper {
    public static void logVerbose(String tag, String message, JSONObject data) {
        // The logger is fetched on each call. When none is registered, the message is dropped
        // without error.
        EventLogger logger = SdkContext.getEventLogger();
        if (logger != null) {
            logger.log(Log.VERBOSE, tag, message, data);
        }
    }

    public static void logDebug(String tag, String message, JSONObject data) {
        EventLogger logger = SdkContext.getEventLogger();
        if (logger != null) {
            logger.log(Log.DEBUG, tag, message, data);
        }
    }

    public static void logError(String tag, String message, JSONObject data) {
        EventLogger logger = SdkContext.getEventLogger();
        if (logger != null) {
            logger.log(Log.ERROR, tag, message, data);
        }
    }
}
