/*
 * Handles a voucher bet response in an RxJava chain: a successful result goes to the presenter's
 * view through onBetSuccess, and any other result's message is shown as a toast. When the
 * presenter has no view at that moment, the result is dropped.
 */
package app.core;

import com.module.lotteryticket.data.VoucherBetResult;
import io.reactivex.functions.Consumer;

public final class VoucherBetConsumer<T> implements Consumer<VoucherBetResult> {
    public final VoucherPresenter presenter;

    public VoucherBetConsumer(VoucherPresenter voucherPresenter) {
        this.presenter = voucherPresenter;
    }

    @Override
    public final void accept(VoucherBetResult voucherBetResult) {
        if (voucherBetResult.isResultOk()) {
            VoucherView view = VoucherPresenter.getView(this.presenter);
            if (view != null) {
                view.onBetSuccess(voucherBetResult);
                return;
            }
            return;
        }
        VoucherView view2 = VoucherPresenter.getView(this.presenter);
        if (view2 != null) {
            String msg = voucherBetResult.getMsg();
            view2.showToast(msg);
        }
    }
}
