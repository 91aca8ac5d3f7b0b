/*
 * Stateless RxJava mapping function, shared through INSTANCE, that casts each item to
 * ExStepResult, requires it to be non-null and emits the same object unchanged.
 */
package app.core;

import com.lanvelia.data.ExStepResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class StepResultChecker2<T, R> implements Function<T, R> {
    public static final StepResultChecker2 INSTANCE = new StepResultChecker2();

    @Override
    public Object apply(Object item) {
        // An item that is not an ExStepResult fails here with ClassCastException.
        ExStepResult result = (ExStepResult) item;
        checkResultOk(result);
        return result;
    }

    public final ExStepResult checkResultOk(ExStepResult exStepResult) {
        Intrinsics.checkParameterIsNotNull(exStepResult, "");
        exStepResult.isResultOk();
        return exStepResult;
    }
}
