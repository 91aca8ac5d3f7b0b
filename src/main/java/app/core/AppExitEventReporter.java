/*
 * Tracks an app_exit event with the captured extra JSON once a text lookup finishes, whether it
 * succeeds or fails. On failure it logs the message first. The cacheId passed to onSuccess is not
 * added to the event.
 */
package app.core;

import android.util.Log;

import com.galnovel.entity.EventEntity;

import org.json.JSONObject;

public class AppExitEventReporter implements TextListener {

    public final StatsManager reporter;
    public final JSONObject extraData;

    public AppExitEventReporter(StatsManager reporter, JSONObject extraData) {
        this.reporter = reporter;
        this.extraData = extraData;
    }

    @Override
    public void onSuccess(String cacheId) {
        // extraData is serialized when the callback fires, so changes made to that JSONObject
        // before then are included.
        reporter.track(new EventEntity("app_exit", extraData.toString(), "9", 1, null));
    }

    @Override
    public void onFailure(String message) {
        Log.d("ConstId ", "全局ID" + message);
        reporter.track(new EventEntity("app_exit", extraData.toString(), "9", 1, null));
    }
}
