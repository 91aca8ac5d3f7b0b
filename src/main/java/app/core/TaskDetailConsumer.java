/*
 * Handles the task detail result from a reactive stream. A null or failed result records the
 * "renwu_shibai" stat and logs a warning. A successful result whose app config has activity code
 * "signin" stores the signed-day count in SignInManager. In every case that does not throw, the
 * presenter's listener, when present, receives the same result.
 */
package app.core;

import com.lanvelia.data.TaskDetail;
import com.lanvelia.data.TaskDetailAppConfig;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDetailConsumer<T> implements Consumer<TaskDetailResult> {
    public final TaskPresenter2 presenter;

    public TaskDetailConsumer( TaskPresenter2 presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(TaskDetailResult result) throws JSONException {
        String activityCode;
        EliudLog.d("TaskPresenter", "result:" + result);
        if(result == null || !result.isResultOk()) {
            StatUtil.get().record("renwu_shibai");
            EliudLog.w("TaskPresenter", "Get MoneyTask Detail Error");
        }
        else {
            TaskDetailAppConfig appConfig = null;
            TaskDetail data = result.getData();
            if(data != null) {
                appConfig = data.appConfig;
            }

            if(appConfig != null) {
                activityCode = appConfig.activityCode;
            }
            else {
                activityCode = null;
            }

            // areEqual is null-safe, so a missing data object or app config simply skips the
            // sign-in branch.
            if(Intrinsics.areEqual(activityCode, "signin")) {
                TaskDetail signInData = result.getData();
                if(signInData != null) {
                    TaskDetailAppConfig signInConfig = signInData.appConfig;
                    if(signInConfig != null) {
                        String config = signInConfig.config;
                        if(config != null) {
                            // Signed days equal the length of the "configs" JSON array, so three
                            // entries save 3. A missing or non-array value saves nothing and the
                            // listener is still reached.
                            String configs = new JSONObject(config).optString("configs");
                            // optString returns an empty string rather than null when the key is
                            // missing, so this check always passes and new JSONArray("") then
                            // throws into the catch below.
                            if(configs != null) {
                                try {
                                    SignInManager.setSignedDays(new JSONArray(configs).length());
                                } catch (JSONException e) {
                                    EliudLog.w("TaskPresenter", "Sign-in configs is not an array");
                                }
                            }
                        }
                    }
                }
            }
        }

        TaskPresenter2.TaskListener listener = TaskPresenter2.getListener(this.presenter);
        if(listener != null) {
            listener.onTaskDetailGot(result);
        }
    }
    
}
