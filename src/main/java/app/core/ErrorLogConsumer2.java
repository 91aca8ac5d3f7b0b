/*
 * Shared RxJava error consumer that writes each received throwable to the error log under the tag
 * StepPresenter.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer2<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();

    @Override
    public final void accept(Throwable th) {
        EliudLog.e("StepPresenter", th);
    }
}
