/*
 * An RxJava mapping function that takes a TaskDetailResult and returns the same object after a
 * null check.
 */
package app.core;

import com.lanvelia.data.TaskDetailResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDetailResultMapper<T, R> implements Function<T, R> {
    /**
     * One shared instance, as the mapper keeps no state.
     */
    public static final TaskDetailResultMapper INSTANCE = new TaskDetailResultMapper();

    public final TaskDetailResult checkResultOk(TaskDetailResult it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.isResultOk();
        return it;
    }

    @Override
    public Object apply(Object result) {
        // Any input that is not a TaskDetailResult fails here with ClassCastException.
        return this.checkResultOk((TaskDetailResult) result);
    }
}
