/*
 * RxJava Function that casts each item to StepResult, rejects null through a Kotlin parameter
 * check and returns the same object.
 */
package app.core;

import com.lanvelia.data.StepResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述：检查step数据是否正常
 */
public final class StepResultChecker<T, R> implements Function<T, R> {
    /**
     * Shared raw-typed instance for use in operators such as map.
     */
    public static final StepResultChecker instance = new StepResultChecker();
    @Override
    public Object apply(Object o) {
        return checkResult((StepResult)o);
    }

    public final StepResult checkResult(StepResult it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        if (it.isResultOk())
            ;

        return it;
    }
}
