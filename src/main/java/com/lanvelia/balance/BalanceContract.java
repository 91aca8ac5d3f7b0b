/*
 * Pairs the balance screen with its presenter, one callback per request. getAmountTypes answers
 * through onAmountTypesGot, getBalances through onBalancesGot, and requestWithdraw through
 * onWithdrawRequested.
 */
package com.lanvelia.balance;

import com.lanvelia.data.AmountType;
import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.global.basic.BasicView;

import app.core.AssetBalance;

import java.util.List;

/**
 * Balance and withdraw contract: the screen (View) and what it asks of the server (Presenter).
 */
public interface BalanceContract {

   /**
    * Callbacks the balance screen receives as amount types, balances and withdraw results arrive.
    */
   interface View extends BasicView<Presenter> {
      void onAmountTypesGot(List<? extends AmountType> amountTypes);

      void onBalancesGot(AssetBalance balances);

      void onWithdrawRequested(RequestWithdrawResult result);
   }

   /**
    * Loads the amount tiles and balances and sends a withdraw request.
    */
   interface Presenter {
      void getAmountTypes();

      void getBalances();

      /**
       * Takes the payment type, account and name as strings and the amount as a float; the outcome
       * comes back through onWithdrawRequested.
       */
      void requestWithdraw(String paymentType, String account, String name, float amount);
   }
}
