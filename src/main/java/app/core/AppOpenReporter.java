/*
 * Reports an app open once a text lookup finishes: both callbacks queue the same app_open event
 * with the tracker, and the failure path first logs the error message.
 */
package app.core;

import android.util.Log;

import com.galnovel.entity.EventEntity;

public class AppOpenReporter implements TextListener {
    public final StatsManager tracker;

    public AppOpenReporter(StatsManager tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSuccess(String text) {
        tracker.queueForUpload(new EventEntity("app_open", null, "4", 1, null));
    }

    @Override
    public void onFailure(String errorMsg) {
        Log.d("ConstId ", "全局ID" + errorMsg);
        tracker.queueForUpload(new EventEntity("app_open", null, "4", 1, null));
    }
}
