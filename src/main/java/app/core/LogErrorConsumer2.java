/*
 * Stateless RxJava error consumer that logs any throwable under the "BalancePresenter" tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class LogErrorConsumer2<T> implements Consumer<Throwable> {
    /**
     * One shared instance is enough because the consumer keeps no state.
     */
    public static final LogErrorConsumer2 INSTANCE = new LogErrorConsumer2<>();

    public LogErrorConsumer2() {
    }

    @Override
    public final void accept(Throwable th) {
        EliudLog.e("BalancePresenter", th);
    }
}
