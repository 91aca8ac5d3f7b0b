/*
 * Collects the app, channel and user settings, turns each tracked event into a flat JSON object
 * with those settings and a timestamp, and posts it as JSON on AsyncExecutor. Before start(), or
 * while serverUrl is empty, events wait in pending; start() sets started and posts everything
 * held, in the order it was tracked. track and start are synchronized on the single instance, so
 * no event can be added between the flush and the clear.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Client of the ad statistics server. AdStatManager configures it; events wait until start
 * (AdStatManager's deferred init) and are then posted one by one as JSON off the main thread.
 */
public class StatClient {
    private static final StatClient INSTANCE = new StatClient();
    /** Setting: where events go instead of the server AdStatManager names (null: that server). */
    public static volatile String baseUrl;
    public Context context;
    public String appId;
    public String channel;
    public boolean release;
    public String userId;
    public String bid;
    public String adChannel;
    public String projectId;
    public String serverUrl;
    public String cipherKey;
    public String uuid;
    public String secretKey;
    public boolean started;
    /**
     * Events held until they can be sent; this list is only touched inside the synchronized
     * methods, and no size limit is applied to it here.
     */
    public final List<JSONObject> pending = new ArrayList<>();

    public static StatClient getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setAdChannel(String adChannel) {
        this.adChannel = adChannel;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setServer(String serverUrl, String cipherKey, String uuid) {
        this.serverUrl = serverUrl;
        this.cipherKey = cipherKey;
        this.uuid = uuid;
    }

    public void init(Context context, String secretKey, String channel) {
        // Keeps the application context rather than the given one, so the instance does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
        this.secretKey = secretKey;
        this.channel = channel;
    }

    /** Starts sending: the events kept so far go out first. */
    public synchronized void start() {
        // The flush does not test serverUrl; post then uses baseUrl or serverUrl as they stand at
        // the time it runs.
        started = true;
        for (JSONObject event : pending) {
            post(event);
        }
        pending.clear();
    }

    public synchronized void track(String eventName, Map<String, String> fields) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("project_id", projectId);
            event.put("app_id", appId);
            event.put("channel", channel);
            event.put("ad_channel", adChannel);
            event.put("bid", bid);
            event.put("user_id", userId);
            event.put("uuid", uuid);
            event.put("release", release);
            event.put("time", System.currentTimeMillis());
            // Caller fields are put after the common ones, so a field named like "event" or "time"
            // replaces the common value.
            for (Map.Entry<String, String> e : fields.entrySet()) {
                event.put(e.getKey(), e.getValue());
            }
        } catch (JSONException e) {
            // A JSON failure drops this one event after logging it, and nothing is sent or held.
            ErrorLogger.logException(e);
            return;
        }
        // After start, an event made while serverUrl is still empty is held in pending and goes
        // out only on a later start().
        if (started && !TextUtils.isEmpty(serverUrl)) {
            post(event);
        } else {
            pending.add(event);
        }
    }

    private void post(final JSONObject event) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // baseUrl is read when the post runs, not when the event was tracked; a failed
                    // post is logged, and the event is not retried.
                    AppUtils2.postJson(baseUrl != null ? baseUrl : serverUrl, event.toString(), false);
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }
}
