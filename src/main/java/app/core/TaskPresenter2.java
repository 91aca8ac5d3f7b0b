/*
 * Loads, looks up and reports reward tasks for a TaskListener, combining network calls with a task
 * list cached in the package store. Each network method creates an ApiService through
 * RetrofitUtils, applies the shared thread transformer, maps the response and subscribes separate
 * result and error consumers. A null anywhere along that chain makes the request silently not
 * happen. submitTask turns a task into a JSON body through buildTaskParams before posting it,
 * findTask searches the cached task JSON, and countSignDays reads the number of signed days from a
 * sign-in response.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.global.util.DateUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.stat.StatUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaskPresenter2 {
    /**
     * Can be null when the presenter is built through the mask constructor with bit 0 set, so
     * readers of it need to allow for null.
     */
    public TaskListener listener;

    public TaskPresenter2(TaskListener listener) {
        this.listener = listener;
    }

    public static final TaskListener getListener(TaskPresenter2 p) {
        return p.listener;
    }

    public final void loadUmkList() {
        // The request event is recorded before the service is looked up, so it is counted even
        // when no request goes out.
        StatUtil.get().record("umk_list_request");
        // Taken before the request and handed to both the success and the error consumer, so both
        // work from the same start time.
        long startTime = System.currentTimeMillis();
        RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
        if (retrofitUtils != null) {
            ApiService apiService = retrofitUtils.create(ApiService.class);
            if (apiService != null) {
                // The activity list is requested for the configured acVersion; a null version
                // makes this check throw before any request is made.
                String acVersion = AppConfig2.acVersion;
                Intrinsics.checkExpressionValueIsNotNull(acVersion, "GlobalConfig.acVersion");
                Observable observable = apiService.getActivities(acVersion);
                if (observable != null) {
                    observable = observable.compose(Transformer.threadTransformer());
                    if (observable != null) {
                        observable = observable.map(TaskCacheMapper.INSTANCE);
                        if (observable != null) {
                            observable.subscribe(new TaskResultConsumer(this, startTime), new TaskErrorHandler(startTime));
                        }
                    }
                }
            }
        }
    }

    public final void observeTasks() {
        // TaskLoader.instance produces the tasks on an io thread, and TasksConsumer receives them
        // on the main thread.
        Observable.create(TaskLoader.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TasksConsumer(this));
    }

    public static final int parseSignDays(TaskPresenter2 p, String json) {
        return p.countSignDays(json);
    }

    public TaskPresenter2(TaskListener taskListener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of mask is set, null is used whatever taskListener holds.
        this((mask & 1) != 0 ? null : taskListener);
    }

    public final Task findTask(String code) {
        // A null or empty code returns null without reading the cache.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // The cached list is stored as JSON under key_tasks_string. When it is missing or empty,
        // an empty list is searched and the result is null; malformed JSON is not caught here and
        // reaches the caller.
        String tasksJson = PackageContextInfo.getInstance().getString("key_tasks_string", null);
        List<Task> tasks = TextUtils.isEmpty(tasksJson) ? new ArrayList<Task>() : (List<Task>) new Gson().fromJson(tasksJson, new TaskListToken().getType());
        // Returns the first task whose code matches, so later tasks with the same code are never
        // returned.
        for (Task task : tasks) {
            if (Intrinsics.areEqual((Object) task.getCode(), (Object) code)) {
                return task;
            }
        }
        return null;
    }

    public final void reportTask(Task task) {
        // A null task makes this a no-op, as does a null at any step of the service chain.
        if (task != null) {
            RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
            if (retrofitUtils != null) {
                ApiService apiService = retrofitUtils.create(ApiService.class);
                if (apiService != null) {
                    // The task's activityId selects which detail to fetch; a null id makes the
                    // check throw before any request.
                    Integer activityId = task.getActivityId();
                    Intrinsics.checkExpressionValueIsNotNull(activityId, "task.activityId");
                    Observable observable = apiService.getTaskDetail(activityId.intValue());
                    if (observable != null) {
                        observable = observable.compose(Transformer.threadTransformer());
                        if (observable != null) {
                            observable = observable.map(TaskDetailResultMapper.INSTANCE);
                            if (observable != null) {
                                observable.subscribe(new TaskDetailConsumer(this), TaskErrorConsumer.INSTANCE);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void submitTask(Task task, boolean z) {
        if (task != null) {
            // buildTaskParams returns null when the task's data cannot be turned into JSON, and
            // then nothing is sent.
            JSONObject buildTaskParams = buildTaskParams(task, z);
            if (buildTaskParams != null) {
                // The body is the outer object from buildTaskParams, sent as text with the
                // application/json media type.
                final RequestBody body = RequestBody.create(MediaType.get("application/json"), buildTaskParams.toString());
                RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
                if (retrofitUtils != null) {
                    ApiService apiService = retrofitUtils.create(ApiService.class);
                    if (apiService != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) body, "body");
                        Observable observable = apiService.trackDetail(body);
                        if (observable != null) {
                            observable = observable.compose(Transformer.threadTransformer());
                            if (observable != null) {
                                observable = observable.map(ReportResultMapper.instance);
                                if (observable != null) {
                                    // Both consumers get the task, this presenter and z, so
                                    // success and failure handling both refer to the same
                                    // submission.
                                    observable.subscribe(new TaskReportConsumer(task, this, z), new TaskErrorConsumer2(task, this, z));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request in two layers: an inner object whose fields depend on the task code, and
     * an outer object holding activityId plus the inner object as a string under uaStatus.
     * Example: code "exStep" with activityId 5 gives activityId 5 and uaStatus set to the text of
     * an object whose activityCode is 11303.
     */
    public final JSONObject buildTaskParams(Task task, boolean z) {
        JSONObject jSONObject = new JSONObject();
        // Any failure while building the inner object is logged and returns null, which makes
        // submitTask skip the request; this includes a null pointer from a config or uaStatus that
        // lacks the expected parts.
        try {
            String code = task.getCode();
            // A switch on a String cannot take null, so a null code is handled in the else branch;
            // it and any unlisted code fall back to the task's own activityCode.
            if (code != null) {
                switch (code) {
                    case "exStep":
                        jSONObject.put("activityCode", 11303);
                        break;
                    case "openBox":
                        jSONObject.put("type", 10700);
                        // openBox, seeThreeTimesAd, randomCoin and videoads each add the current
                        // day, as given by DateUtil.getYYMMDD, under dayTime.
                        jSONObject.put("dayTime", DateUtil.INSTANCE.getYYMMDD(System.currentTimeMillis()));
                        break;
                    case "signin":
                        // signin adds nothing, so its uaStatus is the string of an empty JSON
                        // object.
                        break;
                    case "wxAppJump":
                        jSONObject.put("activityCode", 12009);
                        break;
                    case "seeThreeTimesAd":
                        jSONObject.put("activityCode", 11304);
                        jSONObject.put("dayTime", DateUtil.INSTANCE.getYYMMDD(System.currentTimeMillis()));
                        break;
                    case "uploadStep":
                        jSONObject.put("activityCode", 12020);
                        break;
                    case "upgrade": {
                        String config = task.getConfig();
                        if (!TextUtils.isEmpty(config)) {
                            // Only the seq of the first passConfigDtos entry is sent, together
                            // with nameId "open". An empty config leaves the inner object empty,
                            // while a config without that array or entry throws, so the method
                            // returns null.
                            jSONObject.put("seq", new JSONObject(config).optJSONArray("passConfigDtos").optJSONObject(0).optInt("seq"));
                            jSONObject.put("nameId", "open");
                        }
                        break;
                    }
                    case "dlApp": {
                        // uaStatus must parse as a JSON array; only the id of its first element is
                        // sent, and an empty array leaves the inner object empty.
                        JSONArray jSONArray = new JSONArray(task.getUaStatus());
                        if (jSONArray.length() > 0) {
                            jSONObject.put("dlAppId", jSONArray.getJSONObject(0).getString("id"));
                            jSONObject.put("reqType", 1);
                        }
                        break;
                    }
                    case "randomCoin":
                        jSONObject.put("type", 2);
                        // The coin id is read from TaskRewardManager at the moment of building, so
                        // it must already be set when the task is submitted.
                        jSONObject.put("coinId", TaskRewardManager.INSTANCE.getCoinId());
                        jSONObject.put("dayTime", DateUtil.INSTANCE.getYYMMDD(System.currentTimeMillis()));
                        break;
                    case "ShareBonus":
                        jSONObject.put("activityCode", 12022);
                        break;
                    case "doubleRandomCoin":
                        jSONObject.put("activityCode", 12007);
                        jSONObject.put("type", 0);
                        break;
                    case "wordChain":
                        // wordChain replaces the inner object with the task's own report status
                        // parsed as JSON, instead of adding fields to it.
                        jSONObject = new JSONObject(task.getUaStatus4Report());
                        break;
                    case "miniProgram":
                        jSONObject.put("type", 2);
                        break;
                    case "videoads":
                        jSONObject.put("type", 10500);
                        jSONObject.put("dayTime", DateUtil.INSTANCE.getYYMMDD(System.currentTimeMillis()));
                        break;
                    default:
                        jSONObject.put("activityCode", task.getActivityCode());
                        break;
                }
            } else {
                jSONObject.put("activityCode", task.getActivityCode());
            }
        } catch (Throwable th) {
            EliudLog.e("TaskPresenter", th);
            return null;
        }
        JSONObject jSONObject2 = new JSONObject();
        // The outer object has its own try, so a JSON failure here is only logged and the partly
        // filled object is still returned; a null activityId is not caught and reaches the caller.
        try {
            Integer activityId = task.getActivityId();
            Intrinsics.checkExpressionValueIsNotNull(activityId, "task.activityId");
            jSONObject2.put("activityId", activityId.intValue());
            jSONObject2.put("uaStatus", jSONObject.toString());
        } catch (JSONException e) {
            EliudLog.e("TaskPresenter", e);
        }
        return jSONObject2;
    }

    /**
     * Reads data.uaStatus, a JSON object stored as escaped text, strips every backslash, parses
     * the rest and returns the length of its signList array. Example: a signList with three
     * entries gives 3. Any failure, including a missing data, uaStatus or signList field, is
     * logged and returns 0.
     */
    public final int countSignDays(String json) {
        try {
            JSONObject optJSONObject = new JSONObject(json).getJSONObject("data");
            if (optJSONObject != null) {
                String uaStatus = optJSONObject.getString("uaStatus");
                Intrinsics.checkExpressionValueIsNotNull((Object) uaStatus, "uaStatus");
                String unescaped = uaStatus.replace("\\", "");
                int length = new JSONObject(unescaped).getJSONArray("signList").length();
                EliudLog.d("MoneyTask", "signinday ：" + length);
                return length;
            }
        } catch (Exception e) {
            EliudLog.e("MoneyTask", e);
        }
        return 0;
    }

    @SuppressLint({"CheckResult"})
    public final void loadTasks() {
        // SigninDaysFetcher runs on an io thread and SignDaysConsumer receives its value on the
        // main thread; the returned subscription is not kept, which the CheckResult suppression
        // allows.
        Observable.create(new SigninDaysFetcher(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SignDaysConsumer(this));
    }

    /**
     * Callbacks to the owner of the presenter; onTaskReported and onTasksGot may throw
     * JSONException, so code that calls them has to deal with it.
     */
    public static interface TaskListener {
        void onSignDaysGot(int days);

        void onTaskDetailGot(TaskDetailResult result);

        void onTaskReported(Task task, ReportResult result) throws JSONException;

        void onTasksGot(List<? extends Task> list) throws JSONException;
    }
}
