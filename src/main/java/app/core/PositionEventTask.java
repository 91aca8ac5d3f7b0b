/*
 * The constructor fixes all seven fields up front, and run sends them unchanged as a
 * position_event through StatClient. Nothing is read at run time, so the task gives the same
 * result whenever it runs.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One app position event (e.g. the app opened in front), handed to the stat client.
 */
public class PositionEventTask implements Runnable {
    public final AdStatManager manager;
    /**
     * Filled once in the constructor; HashMap keeps null arguments as null values.
     */
    public final Map<String, String> fields = new HashMap<>();

    public PositionEventTask(AdStatManager manager, String originId, PositionAction action, PositionType type,
                             String activityName, String name, String uniqueKey, String version) {
        this.manager = manager;
        fields.put("origin_id", originId);
        // Enum names are lower-cased, so OPEN goes out as open and FRONT as front.
        fields.put("action", action.name().toLowerCase());
        fields.put("position", type.name().toLowerCase());
        fields.put("activity", activityName);
        fields.put("name", name);
        fields.put("unique_key", uniqueKey);
        fields.put("ver", version);
    }

    @Override
    public void run() {
        StatClient.getInstance().track("position_event", fields);
    }
}
