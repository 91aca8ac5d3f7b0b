/*
 * Receives balance results for a reward dialog and writes them into it through TaskRewardDialog's
 * static accessors. onBalancesGot stores the gold count and asks the dialog's presenter for amount
 * types. onAmountTypesGot then sorts them with AmountTypeComparator, keeps the first, and shows
 * the coins still needed to reach it.
 */
package com.lanvelia.view;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.balance.BalanceContract.Presenter;
import com.lanvelia.data.AmountType;
import com.lanvelia.data.RequestWithdrawResult;

import app.core.TaskRewardDialog;
import app.core.AmountTypeComparator;
import app.core.ListSortKt;
import app.core.AssetBalance;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.List;

public final class TaskRewardBalanceListener implements BalanceContract.View {

    public TaskRewardBalanceListener(TaskRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void setPresenter(BalanceContract.Presenter presenter) {
        TaskRewardDialog.setPresenter(this.dialog, presenter);
    }

    @Override
    public void onBalancesGot(AssetBalance balance) {
        Intrinsics.checkParameterIsNotNull(balance, "balance");
        TaskRewardDialog.setCoinCount(this.dialog, balance.getGold());
        Presenter presenter = TaskRewardDialog.getPresenter(this.dialog);
        if (presenter != null) {
            presenter.getAmountTypes();
        }

    }

    @Override
    public void onWithdrawRequested(RequestWithdrawResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
    }

    @Override
    public void onAmountTypesGot(List<? extends AmountType> amontTypes) {
        if (amontTypes != null && !amontTypes.isEmpty()) {
            // A null or empty list keeps whatever amount type the dialog already holds; if it
            // holds none, nothing is shown below.
            List sorted = (List) ListSortKt.sortedWith((Iterable) amontTypes, (Comparator) (new AmountTypeComparator()));
            TaskRewardDialog.setAmountType(this.dialog, (AmountType) sorted.get(0));
        }

        AmountType type = TaskRewardDialog.getAmountType(this.dialog);
        if (type != null) {
            int coinAmount = (int) type.getCoinAmount();
            int coinCount = TaskRewardDialog.getCoinCount(this.dialog);
            // Example: an amount of 10000 coins with 3000 held gives 7000; the result goes
            // negative once the held count exceeds the amount.
            int rmb = coinAmount - coinCount;
            TaskRewardDialog.showSignCoins(this.dialog, rmb);
        }
    }

    private final TaskRewardDialog dialog;
}
