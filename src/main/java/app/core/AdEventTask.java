/*
 * Collects an ad event's fields in the constructor. When run, it adds the event type and sends the
 * fields to StatClient under the event name "ad_event". Null arguments are stored as null values.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad statistics event with its slots, handed to the stat client.
 */
public class AdEventTask implements Runnable {
    public final AdStatManager manager;
    public final AdEventType eventType;
    public final Map<String, String> fields = new HashMap<>();

    public AdEventTask(AdStatManager manager, AdEventType eventType, String from, String activityName, String uniqueKey,
                       String name, String originId, String viewKey, String oldValue, String id, String obj,
                       String extra, String ver) {
        this.manager = manager;
        this.eventType = eventType;
        fields.put("from", from);
        fields.put("activity", activityName);
        fields.put("unique_key", uniqueKey);
        fields.put("name", name);
        fields.put("origin_id", originId);
        fields.put("view_key", viewKey);
        fields.put("old_value", oldValue);
        fields.put("id", id);
        fields.put("obj", obj);
        fields.put("extra", extra);
        fields.put("ver", ver);
    }

    @Override
    public void run() {
        // Example: MEDIATE_SHOW becomes "mediate_show". The type is written into the same map, so
        // running the task twice sends the same fields again.
        fields.put("type", eventType.name().toLowerCase());
        StatClient.getInstance().track("ad_event", fields);
    }
}
