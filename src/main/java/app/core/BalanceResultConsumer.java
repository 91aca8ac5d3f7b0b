/*
 * Consumes amount-type results and passes the list to the withdraw view, or an empty list when the
 * result is missing or not OK.
 */
package app.core;

import com.lanvelia.data.AmountTypeResult;
import com.lanvelia.global.util.EliudLog;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class BalanceResultConsumer<T> implements Consumer<AmountTypeResult> {

    public final WithdrawPresenter presenter;

    @Override
    public final void accept(AmountTypeResult result) {
        // Every result is logged first, including a null one.
        EliudLog.d("BalancePresenter", "result:" + result);
        // A null result counts as failure. The view is fetched separately in each branch and
        // skipped when getView returns null.
        if (result != null && result.isResultOk()) {
            WithdrawPresenter.WithdrawView view = WithdrawPresenter.getView(presenter);
            if (view != null) {
                view.onAmountTypesGot(result.getData());
            }
        } else {
            WithdrawPresenter.WithdrawView view2 = WithdrawPresenter.getView(presenter);
            if (view2 != null) {
                // Failure still delivers an empty list, so an attached view gets exactly one
                // callback for each result.
                view2.onAmountTypesGot(new ArrayList<>());
            }
            EliudLog.w("BalancePresenter", "Get AmountType Error");
        }
    }

    public BalanceResultConsumer(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }
}
