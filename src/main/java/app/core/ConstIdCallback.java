/*
 * Builds a UserEntity from the owner's sourceId, its ad config name and the JSON payload as text,
 * then queues it on the StatsManager for upload.
 */
package app.core;

import android.util.Log;

import com.galnovel.entity.UserEntity;

import org.json.JSONObject;

public class ConstIdCallback implements TextListener {

    public final StatsManager owner;
    public final JSONObject payload;

    public ConstIdCallback(StatsManager owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onSuccess(String id) {
        StatsManager manager = this.owner;
        manager.queueForUpload(new UserEntity(manager.sourceId, manager.adConfig.name, payload.toString()));
    }

    @Override
    public void onFailure(String err) {
        // A failure only adds a debug log line and then queues the same entity as onSuccess, so
        // the upload still goes ahead.
        Log.d("ConstId ", "全局ID" + err);
        StatsManager manager = this.owner;
        manager.queueForUpload(new UserEntity(manager.sourceId, manager.adConfig.name, payload.toString()));
    }
}
