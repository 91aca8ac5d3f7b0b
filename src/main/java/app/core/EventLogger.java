/*
 * Sink for log lines, each with a priority, a tag, a message and optional JSON data.
 */
package app.core;

import org.json.JSONObject;

/** Receives the SDK's log lines (see LogHelper). */
public interface EventLogger {

    void log(int priority, String tag, String message, JSONObject data);
}
