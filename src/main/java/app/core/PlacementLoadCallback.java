/*
 * Both network outcomes end in finish(): onFinished parses a completed body and onFailed only
 * logs. finish clears MediationManager's loading flag and drains EventCursor, so waiting requests
 * are answered whether or not placements were stored. A non-zero code, an unreadable body or a
 * failure leaves the previous map in place.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the priority answer (the gateway's envelope {"code":0,"data":[placement...]}) into
 * MediationManager's placement map, keyed by placement id, then answers every request that
 * waited for it (a failed load answers them with no placement).
 */
public class PlacementLoadCallback implements DownloadManager.Callback2 {
    public final MediationManager manager;

    public PlacementLoadCallback(MediationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinished(String url, String body, boolean completed, String error) {
        if (completed) {
            try {
                JSONObject json = new JSONObject(body);
                // A missing code reads as -1, so only an explicit 0 is accepted.
                if (json.optInt("code", -1) == 0) {
                    JSONArray list = json.optJSONArray("data");
                    Map<String, PlacementConfig> placements = new HashMap<>();
                    // A missing data array gives an empty map, which still replaces the stored
                    // one.
                    for (int i = 0; list != null && i < list.length(); i++) {
                        // A non-object element throws JSONException, and the catch then drops the
                        // whole answer, so no partial map is stored.
                        PlacementConfig config = new PlacementConfig(list.getJSONObject(i));
                        // When two entries share a placement id, the later one wins.
                        placements.put(config.getPlacementId(), config);
                    }
                    MediationManager.setPlacements(manager, placements);
                } else {
                    Logger.debug("placement priority answered " + json.optInt("code") + " " + json.optString("msg"));
                }
            } catch (JSONException e) {
                Logger.debug("placement priority unreadable: " + e);
            }
        } else {
            Logger.debug("placement priority failed: " + error);
        }
        // finish runs after every branch, parse errors included, so waiting requests never hang on
        // a bad answer.
        finish();
    }

    @Override
    public void onFailed(int code, Throwable throwable, boolean fromCache) {
        Logger.debug("placement priority failed: " + throwable);
        finish();
    }

    public final void finish() {
        // Loading is cleared before the drain, so anything delivered already sees the load as
        // over.
        MediationManager.setLoading(manager, false);
        EventItem item;
        // next() returns null once the cursor is empty, which ends the loop.
        while ((item = EventCursor.getInstance().next()) != null) {
            item.deliverCachedValue();
        }
    }
}
