/*
 * Adapts the withdraw presenter's view callbacks to an OnBalanceListener. Only the balance
 * callback is passed on, turned into a MyBalance object. Amount-type and withdraw results are
 * dropped.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanvelia.data.AmountType;
import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.out.MyBalance;
import com.lanvelia.out.OnBalanceListener;

import java.util.List;

public final class BalanceCallbackAdapter implements WithdrawPresenter.WithdrawView {

    public final OnBalanceListener listener;

    public BalanceCallbackAdapter(OnBalanceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBalancesGot(@NonNull AssetBalance assetBalance) {
        // With a null listener, balance updates do nothing.
        if (listener != null) {
            MyBalance myBalance = new MyBalance();
            myBalance.currentGold = assetBalance.getGold();
            // getEqualCurrency is a string, so Float.parseFloat throws if it is null or not
            // numeric.
            myBalance.currentMoney = Float.parseFloat(assetBalance.getEqualCurrency());
            myBalance.todayGold = assetBalance.getTodayGold();
            myBalance.cumulativeMoney = assetBalance.getAllWithdraw();
            listener.onBalancesGot(myBalance);
        }
    }

    /**
     * Left empty: neither amount types nor withdraw results reach the listener.
     */
    @Override
    public void onAmountTypesGot(@Nullable List<? extends AmountType> list) {
    }

    @Override
    public void onWithdrawRequested(@NonNull RequestWithdrawResult requestWithdrawResult) {
    }
}
