/*
 * Shared consumer that logs any Throwable it receives under the "LotteryTicketPresenter" tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class LotteryErrorConsumer<T> implements Consumer<Throwable> {

    public static final LotteryErrorConsumer INSTANCE = new LotteryErrorConsumer<>();

    @Override
    public final void accept(Throwable it) {
        EliudLog.e("LotteryTicketPresenter", it);
    }

}
