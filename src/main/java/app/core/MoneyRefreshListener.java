/*
 * NewUserGiftDialog listener that refreshes a MoneyFragment. Confirming or closing the dialog
 * makes the fragment's task presenter reload tasks and its balance presenter reload balances, so
 * the page shows current data after the dialog. Agreement and privacy clicks do nothing.
 */
package app.core;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.main.MoneyFragment;
import com.lanvelia.task.TaskContract;

public final class MoneyRefreshListener implements NewUserGiftDialog.DialogListener {
    public final MoneyFragment fragment;

    public MoneyRefreshListener(MoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAgreementClick() {
    }

    @Override
    public void onPrivacyClick() {
    }

    @Override
    public void onConfirmClick() {
        // Each presenter is read from the fragment per click and null-checked on its own, so an
        // unset task presenter does not stop the balance refresh.
        TaskContract.Presenter presenter = this.fragment.mTaskPresenter;
        if (presenter != null) {
            presenter.getTasks();
        }
        BalanceContract.Presenter balancePresenter = this.fragment.mBalancePresenter;
        if (balancePresenter != null) {
            balancePresenter.getBalances();
        }
    }

    @Override
    public void onCloseClick() {
        TaskContract.Presenter presenter = this.fragment.mTaskPresenter;
        if (presenter != null) {
            presenter.getTasks();
        }
        BalanceContract.Presenter balancePresenter = this.fragment.mBalancePresenter;
        if (balancePresenter != null) {
            balancePresenter.getBalances();
        }
    }
}
