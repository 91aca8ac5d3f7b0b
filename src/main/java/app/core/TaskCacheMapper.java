/*
 * RxJava mapping function that passes each TaskResult through unchanged. When the result is ok and
 * carries data, it also saves the task list as JSON under a fixed key.
 */
package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.data.TaskResult;

import java.util.List;
import com.google.gson.Gson;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCacheMapper<T, R> implements Function<T, R> {
    public static final TaskCacheMapper INSTANCE = new TaskCacheMapper<>();

    public final TaskResult cacheTasks(TaskResult result) {
        List<Task> data;
        Intrinsics.checkNotNullParameter(result, "it");
        // Failed results and null data leave the stored string as it was, while an empty list is
        // still written.
        if (result.isResultOk() && (data = result.getData()) != null) {
            String json = new Gson().toJson(data);
            PackageContextInfo.getInstance().putString("key_tasks_string", json);
        }
        return result;
    }

    @Override
    public Object apply(Object result) {
        // Any input that is not a TaskResult makes this cast throw ClassCastException.
        return cacheTasks((TaskResult) result);
    }
}
