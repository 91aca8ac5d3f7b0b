/*
 * Forwards a period's winners to the presenter's view only when isResultOk holds. A failed answer
 * is dropped without any message to the screen.
 */
package app.core;

import com.module.lotteryticket.data.VoucherUserResult;

import io.reactivex.functions.Consumer;

/**
 * Hands a period's winners to the lottery screen.
 */
public final class VoucherExchangeConsumer implements Consumer<VoucherUserResult> {
    public final VoucherPresenter presenter;

    public VoucherExchangeConsumer(VoucherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VoucherUserResult result) {
        if (result.isResultOk()) {
            presenter.view.onUserNamesLoaded(result);
        }
    }
}
