/*
 * RxJava consumer for a voucher user result. A successful result goes to the view's
 * onUserNamesLoaded; any other result shows its message as a toast. When the presenter has no
 * view, both cases drop the result silently.
 */
package app.core;

import com.module.lotteryticket.data.VoucherUserResult;
import io.reactivex.functions.Consumer;

public final class VoucherResultListener<T> implements Consumer<VoucherUserResult> {
    public final VoucherPresenter owner;

    @Override
    public final void accept(VoucherUserResult data) {
        if (data.isResultOk()) {
            VoucherView view = VoucherPresenter.getView(this.owner);
            if (view != null) {
                view.onUserNamesLoaded(data);
                return;
            }

            return;
        }

        VoucherView view = VoucherPresenter.getView(this.owner);
        if (view != null) {
            view.showToast(data.getMsg());
        }

    }

    public VoucherResultListener(VoucherPresenter owner) {
        this.owner = owner;
    }
}
