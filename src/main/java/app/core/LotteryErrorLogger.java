/*
 * Error consumer that logs every throwable it receives at error level under a fixed tag; INSTANCE
 * is one shared instance.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class LotteryErrorLogger<T> implements Consumer<Throwable> {
    public static final LotteryErrorLogger INSTANCE = new LotteryErrorLogger();

    public LotteryErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        EliudLog.e("LotteryTicketPresenter", throwable);
    }
}
