// Stand-in for the GDT action SDK's session manager (the vendor SDK can't be had): keeps the init, reports go nowhere.
package app.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

/** The action SDK's session: set up by sendReport (its init), then asked for context and ids. */
public final class EventSessionManager {
    private static final EventSessionManager INSTANCE = new EventSessionManager();
    private Context context;
    private String actionSetId;
    private String secretKey;
    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public static EventSessionManager getInstance() {
        return INSTANCE;
    }

    public void sendReport(Context context, String actionSetId, String secretKey, GdtReporter.ReportCallback callback) {
        this.context = context.getApplicationContext();
        this.actionSetId = actionSetId;
        this.secretKey = secretKey;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isInitialized() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getActionSetId() {
        return actionSetId;
    }

    public void reportDirect(boolean urgent, JSONObject actionParam, JSONArray events) {
        ErrorReporter.log("direct action " + actionParam + " " + events);
    }
}
