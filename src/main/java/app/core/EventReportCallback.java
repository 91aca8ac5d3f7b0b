/*
 * TextListener that turns a finished lookup into one tracked EventEntity, built from the fields it
 * was created with. Success and failure behave the same, and the info text they carry is ignored.
 * Each callback tracks the event again, so it tracks twice if it is called twice.
 */
package app.core;

import com.galnovel.entity.EventEntity;

import org.json.JSONObject;

import java.util.Map;

/**
 * Tracks one custom event (its data map as the event info) once the id lookup finishes, either way.
 */
public class EventReportCallback implements TextListener {
    public final StatsManager manager;
    public final String eventName;
    public final String eventId;
    public final Map<String, String> data;
    public final String eventValue;
    public final String confVersionId;

    public EventReportCallback(StatsManager manager, String eventName, String eventId, Map<String, String> data,
                               String eventValue, String confVersionId) {
        this.manager = manager;
        this.eventName = eventName;
        this.eventId = eventId;
        this.data = data;
        this.eventValue = eventValue;
        this.confVersionId = confVersionId;
    }

    @Override
    public void onSuccess(String info) {
        track();
    }

    @Override
    public void onFailure(String info) {
        track();
    }

    private void track() {
        // The map becomes a JSON object string, for example a map holding key a with value 1
        // becomes {"a":"1"}; a null map gives null info.
        String eventInfo = data == null ? null : new JSONObject(data).toString();
        manager.track(new EventEntity(eventName, eventId, eventInfo, eventValue, confVersionId, 1, null));
    }
}
