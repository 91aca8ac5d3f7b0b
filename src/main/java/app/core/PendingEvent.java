/*
 * Named event carrying a JSON payload and a creation time in whole seconds.
 */
package app.core;

import org.json.JSONObject;

public class PendingEvent {
    public String name;
    public JSONObject payload;
    public long timestamp; // in sec

    public PendingEvent(String eventName, JSONObject object) {
        // Integer division truncates, so a clock reading of 5999 ms is stored as 5 s.
        this(eventName, object, System.currentTimeMillis() / 1000);
    }

    public PendingEvent(String eventName, JSONObject object, long j) {
        name = eventName;
        payload = object;
        timestamp = j;
    }

    public String getName() {
        return this.name;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public JSONObject getPayload() {
        return this.payload;
    }
}
