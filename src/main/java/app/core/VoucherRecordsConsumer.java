/*
 * Forwards the user's last-period answer to the presenter's view only when isResultOk holds. Any
 * other answer is ignored without telling the screen.
 */
package app.core;

import com.module.lotteryticket.data.VouchBeforeInfoResult;

import io.reactivex.functions.Consumer;

/**
 * Hands the user's last period to the lottery screen.
 */
public final class VoucherRecordsConsumer implements Consumer<VouchBeforeInfoResult> {
    public final VoucherPresenter presenter;

    public VoucherRecordsConsumer(VoucherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VouchBeforeInfoResult result) {
        if (result.isResultOk()) {
            presenter.view.onBeforeInfoLoaded(result);
        }
    }
}
