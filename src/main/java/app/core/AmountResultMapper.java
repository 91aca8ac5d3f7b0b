/*
 * Maps AdTypeResult values in an RxJava chain by passing them through: apply casts the input,
 * checks that it is non-null and returns the same object unchanged. An input of another type fails
 * with ClassCastException.
 */
package app.core;

import com.lanvelia.data.AmountTypeResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AmountResultMapper<T, R> implements Function<T, R> {
    public static final AmountResultMapper INSTANCE = new AmountResultMapper();

    public final AmountTypeResult checkResult(AmountTypeResult amountTypeResult) {
        Intrinsics.checkParameterIsNotNull(amountTypeResult, "it");
        if (amountTypeResult.isResultOk()) {
            return amountTypeResult;
        }
        return amountTypeResult;
    }

    @Override
    public Object apply(Object result) {
        checkResult((AmountTypeResult) result);
        return result;
    }
}
