/*
 * Rx success consumer for a withdraw request. It logs the result, then passes it to the
 * presenter's view through the static getView accessor, and skips that step when the view is null.
 * The type parameter T is not used.
 */
package app.core;

import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class WithdrawResultConsumer<T> implements Consumer<RequestWithdrawResult> {

    public final WithdrawPresenter presenter;

    public WithdrawResultConsumer(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(RequestWithdrawResult it) {

        EliudLog.d("BalancePresenter", "result:" + it);
        WithdrawPresenter.WithdrawView view = WithdrawPresenter.getView(presenter);
        if (view != null) {
            view.onWithdrawRequested(it);
        }

    }
}
