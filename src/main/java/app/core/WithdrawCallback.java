/*
 * Adapts WithdrawPresenter's callbacks to the BalancePresenter's view and passes every result
 * through unchanged. Each method rereads presenter.view and skips the call while it is null.
 * Results that arrive when no view is attached are dropped rather than queued.
 */
package app.core;

import com.lanvelia.balance.BalancePresenter;
import com.lanvelia.data.AmountType;
import com.lanvelia.data.RequestWithdrawResult;

import java.util.List;

/**
 * Hands the WithdrawPresenter's results on to the view of the BalancePresenter it is bound to.
 */
public final class WithdrawCallback implements WithdrawPresenter.WithdrawView {
    public final BalancePresenter presenter;

    public WithdrawCallback(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBalancesGot(AssetBalance balances) {
        if (this.presenter.view != null) {
            this.presenter.view.onBalancesGot(balances);
        }
    }

    @Override
    public void onAmountTypesGot(List<? extends AmountType> amountTypes) {
        if (this.presenter.view != null) {
            this.presenter.view.onAmountTypesGot(amountTypes);
        }
    }

    @Override
    public void onWithdrawRequested(RequestWithdrawResult result) {
        if (this.presenter.view != null) {
            this.presenter.view.onWithdrawRequested(result);
        }
    }
}
