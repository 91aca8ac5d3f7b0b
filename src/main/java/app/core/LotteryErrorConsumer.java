package app.core;

import com.lanvelia.global.util.EliudLog;

public final class LotteryErrorConsumer<T> implements Consumer<Throwable> {

    /**
     * Shared stateless instance that only logs under the LotteryTicketPresenter tag.
     */
    public static final LotteryErrorConsumer INSTANCE = new LotteryErrorConsumer<>();

    @Override
    public final void accept(Throwable it) {
        EliudLog.e("LotteryTicketPresenter", it);
    }

}
