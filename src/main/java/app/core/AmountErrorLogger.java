/*
 * Logs a throwable as an error under the BalancePresenter tag, so it can serve as an RxJava error
 * consumer.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

/**
 * Logs a failed amount-type request under the BalancePresenter tag.
 */
public final class AmountErrorLogger implements Consumer<Throwable> {
    /**
     * It holds no state, so one shared instance serves every subscription.
     */
    public static final AmountErrorLogger INSTANCE = new AmountErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        EliudLog.e("BalancePresenter", throwable);
    }
}
