/*
 * Sends one event to the StatClient singleton when run: the name becomes the event, and the value
 * goes into a single-entry map under the key "value".
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One custom statistics event (name and value) for the stat client.
 */
public class CustomEventTask implements Runnable {
    public final AdStatManager manager;
    public final String eventName;
    public final String eventValue;

    public CustomEventTask(AdStatManager manager, String eventName, String eventValue) {
        this.manager = manager;
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    @Override
    public void run() {
        Map<String, String> fields = new HashMap<>();
        // A null eventValue is stored as it is, since HashMap accepts null values.
        fields.put("value", eventValue);
        StatClient.getInstance().track(eventName, fields);
    }
}
