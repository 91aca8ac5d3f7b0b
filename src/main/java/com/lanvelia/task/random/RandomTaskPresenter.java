/*
 * Sends a tracking request for one task. It builds a JSON body from the task's activity id and a
 * status object stamped with the current date, posts it with ApiService.trackRandom, and hands the
 * response to a RandomResultConsumer that holds both this presenter and the task. Errors go to
 * TaskErrorConsumer. Nothing is sent when the task is null or the status object cannot be built.
 */
package com.lanvelia.task.random;

import com.lanvelia.data.Task;
import com.lanvelia.global.util.DateUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;

import app.core.ApiService;
import app.core.RandomResultConsumer;
import app.core.TaskErrorConsumer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Observable;

public final class RandomTaskPresenter implements RandomTaskContract.Presenter {

    public static final Companion Companion = new Companion(null);

    public static final String TAG = "TaskPresenter";

    public final RandomTaskContract.View view;

    /**
     * Returns null only when building the status object fails; a failure while filling the outer
     * object is logged and the partly filled object is still returned.
     */
    private final JSONObject getRandomParams(Task task) {
        Integer activityId;
        JSONObject uaStatus = new JSONObject();
        try {
            // The type is fixed at 1 for every request.
            uaStatus.put("type", 1);
            // The date comes from DateUtil.getYYMMDD applied to the current time.
            uaStatus.put("dayTime", DateUtil.INSTANCE.getYYMMDD(System.currentTimeMillis()));
        } catch (Throwable e) {
            EliudLog.e("TaskPresenter", e);
            return null;
        }
        JSONObject params = new JSONObject();
        try {
            activityId = task.getActivityId();
            params.put("activityId", activityId.intValue());
            // The status is nested as a string, not as an object, so the body reads
            // {"activityId":5,"uaStatus":"{\"type\":1,\"dayTime\":\"...\"}"} for activity id 5.
            params.put("uaStatus", uaStatus.toString());
        } catch (JSONException e2) {
            EliudLog.e("TaskPresenter", e2);
        }
        return params;
    }

    @Override
    public void getRandoms(Task task) {
        JSONObject params;
        // Short-circuit evaluation means getRandomParams is only called with a non-null task.
        if (task != null && (params = getRandomParams(task)) != null) {
            // The body is sent with the application/json media type and the params' string form.
            RequestBody body = RequestBody.create(MediaType.get("application/json"), params.toString());
            RetrofitUtils companion = RetrofitUtils.Companion.getInstance();
            ApiService apiService = companion != null ? companion.create(ApiService.class) : null;
            Observable compose;
            if (apiService != null) {
                Observable trackRandom = apiService.trackRandom(body);
                if (trackRandom != null) {
                    compose = trackRandom.compose(Transformer.threadTransformer());
                } else {
                    compose = null;
                }
                if (compose != null) {
                    // The task is passed along so the consumer can tie the result to the task that
                    // was sent.
                    compose.subscribe(new RandomResultConsumer(this, task), TaskErrorConsumer.INSTANCE);
                }
            }
        }
    }

    public RandomTaskPresenter(RandomTaskContract.View view) {
        this.view = view;
        if (this.view != null) {
            this.view.setPresenter(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
