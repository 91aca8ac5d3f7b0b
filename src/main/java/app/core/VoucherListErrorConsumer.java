/*
 * Reports an error only through EliudLog.e with the LotteryTicketPresenter tag. No view method is
 * called, so the list stays as it was.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed lottery request (shared stateless instance).
 */
public final class VoucherListErrorConsumer implements Consumer<Throwable> {
    public static final VoucherListErrorConsumer INSTANCE = new VoucherListErrorConsumer();

    @Override
    public void accept(Throwable it) {
        EliudLog.e("LotteryTicketPresenter", it);
    }
}
