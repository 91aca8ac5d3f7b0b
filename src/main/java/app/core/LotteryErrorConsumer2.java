/*
 * Logs each received Throwable under the LotteryTicketPresenter tag; one shared stateless instance
 * serves all callers.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class LotteryErrorConsumer2<T> implements Consumer<Throwable> {

    public static final LotteryErrorConsumer2 INSTANCE = new LotteryErrorConsumer2();

    @Override
    public final void accept(Throwable it) {
        EliudLog.e("LotteryTicketPresenter", it);
    }
}
