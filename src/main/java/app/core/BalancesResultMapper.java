/*
 * RxJava map step that returns each BalancesResult as it arrives. The generic apply casts its
 * argument, so any other type throws ClassCastException. The typed apply rejects null through the
 * Kotlin check before it calls isResultOk.
 */
package app.core;

import com.lanvelia.data.BalancesResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BalancesResultMapper<T, R> implements Function<T, R> {
    public static final BalancesResultMapper INSTANCE = new BalancesResultMapper();

    public final BalancesResult apply(BalancesResult balancesResult) {
        Intrinsics.checkParameterIsNotNull(balancesResult, "it");
        balancesResult.isResultOk();
        return balancesResult;
    }

    @Override
    public Object apply(Object o) {
        BalancesResult result = (BalancesResult) o;
        apply(result);
        return result;
    }
}
