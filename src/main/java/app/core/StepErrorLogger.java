/*
 * Stateless RxJava error consumer that logs each throwable under the StepPresenter tag. The shared
 * INSTANCE can be reused across subscriptions.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class StepErrorLogger<T> implements Consumer<Throwable> {
    public static final StepErrorLogger INSTANCE = new StepErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        EliudLog.e("StepPresenter", it);
    }
}
