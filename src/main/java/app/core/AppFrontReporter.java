/*
 * Queues one app_front event with the StatsManager when the ID lookup ends, whether it succeeds or
 * fails; failure also writes its message to the debug log. The constId value itself is not sent.
 */
package app.core;

import android.util.Log;

import com.galnovel.entity.EventEntity;

public class AppFrontReporter implements TextListener {
    public final StatsManager manager;

    public AppFrontReporter(StatsManager analysisManager) {
        this.manager = analysisManager;
    }

    @Override
    public void onSuccess(String constId) {
        StatsManager analysisManager = this.manager;
        analysisManager.queueForUpload(new EventEntity("app_front", null, "8", 1, null));
    }

    @Override
    public void onFailure(String message) {
        Log.d("ConstId ", "全局ID" + message);
        StatsManager analysisManager = this.manager;
        analysisManager.queueForUpload(new EventEntity("app_front", null, "8", 1, null));
    }
}
