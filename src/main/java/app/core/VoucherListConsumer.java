/*
 * Rx consumer that routes a voucher list result to the presenter's current view: a successful
 * result goes to onVoucherListLoaded, a failed one is shown as a toast with its message.
 */
package app.core;

import com.module.lotteryticket.data.VoucherListResult;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 获取优惠券列表
 */
public final class VoucherListConsumer<T> implements Consumer<VoucherListResult> {

    @Override
    public final void accept(VoucherListResult result) {
        VoucherView view;
        if (result.isResultOk()) {
            // With no view at delivery time the result is dropped.
            if ((view = VoucherPresenter.getView(owner)) != null) {
                Intrinsics.checkExpressionValueIsNotNull(result, "result");
                view.onVoucherListLoaded(result);
            }
        } else if ((view = VoucherPresenter.getView(owner)) != null) {
            view.showToast(result.getMsg());
        }
    }

    public VoucherListConsumer(VoucherPresenter owner) {
        this.owner = owner;
    }

    public final VoucherPresenter owner;
}
