/*
 * Callbacks through which the balance presenter hands amount types, asset balances and withdrawal
 * results to the screen.
 */
package com.lanvelia.balance;

import com.lanvelia.data.AmountType;
import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.global.basic.BasicView;

import app.core.AssetBalance;

import java.util.List;

public interface BalanceContract$View extends BasicView<BalanceContract$Presenter> {
   void onAmountTypesGot(List<? extends AmountType> amountTypes);

   void onBalancesGot(AssetBalance balances);

   void onWithdrawRequested(RequestWithdrawResult result);
}
