/*
 * Balance-screen presenter that forwards every request to a WithdrawPresenter, which is built
 * around a WithdrawCallback wrapping this object. The constructor first registers the presenter on
 * the view through setPresenter and then creates that helper. Each request method only delegates
 * to the helper and does nothing while the helper is null.
 */
package com.lanvelia.balance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.core.WithdrawCallback;
import app.core.WithdrawPresenter;

public final class BalancePresenter implements BalanceContract.Presenter {
   public WithdrawPresenter mBalanceHelper;
   public static final BalancePresenter.Companion Companion = new BalancePresenter.Companion(null);
   public static final String TAG = "BalancePresenter";
   /**
    * May be null, in which case no view gets a presenter.
    */
   public final BalanceContract.View view;

   public BalancePresenter(BalanceContract.View view) {
      this.view = view;
      BalanceContract.View currentView = this.view;
      if(currentView != null) {
         // This runs before mBalanceHelper is assigned. A view that calls getAmountTypes or
         // getBalances from inside setPresenter hits the null check, and nothing loads.
         currentView.setPresenter(this);
      }

      this.mBalanceHelper = new WithdrawPresenter(new WithdrawCallback(this));
   }

   @Override
   public void getAmountTypes() {
      WithdrawPresenter mBalanceHelper = this.mBalanceHelper;
      if(mBalanceHelper != null) {
         mBalanceHelper.loadAmountTypes();
      }

   }

   @Override
   public void getBalances() {
      WithdrawPresenter mBalanceHelper = this.mBalanceHelper;
      if(mBalanceHelper != null) {
         mBalanceHelper.loadBalances();
      }

   }

   @Override
   public void requestWithdraw(String paymentType, String account, String name, float amount) {
      // Each string must be non-null or the check throws before any request is made. The amount is
      // passed on without any check.
      Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
      Intrinsics.checkParameterIsNotNull(account, "account");
      Intrinsics.checkParameterIsNotNull(name, "name");
      WithdrawPresenter mBalanceHelper = this.mBalanceHelper;
      if(mBalanceHelper != null) {
         mBalanceHelper.requestWithdraw(paymentType, account, name, amount);
      }

   }

   /**
    * Holds no state; the DefaultConstructorMarker overload only delegates to the no-argument constructor.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
