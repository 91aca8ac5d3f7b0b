/*
 * RxJava Function that casts its input to RequestWithdrawResult and returns it unchanged. map
 * calls isResultOk and ignores its return value, so no result is filtered or rejected here.
 */
package app.core;

import com.lanvelia.data.RequestWithdrawResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawResultMapper<T, R> implements Function<T, R> {

    public static final WithdrawResultMapper INSTANCE;

    public final RequestWithdrawResult map(RequestWithdrawResult it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.isResultOk();
        return it;
    }

    @Override
    public Object apply(Object o) {
        // An input of another type throws ClassCastException, and a null input fails map's
        // parameter check.
        RequestWithdrawResult it = (RequestWithdrawResult) o;
        this.map(it);
        return it;
    }

    static {
        WithdrawResultMapper instance = new WithdrawResultMapper<>();
        INSTANCE = instance;
    }

}
