/*
 * A withdrawal screen. The user picks an amount from a three-column grid and enters a name and an
 * account. BalancePresenter supplies the amount choices and the user's balance, and reports the
 * result of the withdrawal request. balanceView is the callback the presenter drives. It fills the
 * adapter, shows the convertible amount, and on a withdrawal result shows a message and closes the
 * activity. loadData must run after the presenter has handed itself back through setPresenter, and
 * initView must run before any balance arrives so the adapter exists.
 */
package com.lanvelia.main;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bun.miitmdid.core.JLibrary;
import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.R$string;
import com.lanvelia.balance.BalanceContract;
import com.lanvelia.balance.BalancePresenter;
import com.lanvelia.data.AmountType;
import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.global.util.ToastUtil;
import com.module.library.base.BaseActivity;

import app.core.AmountAdapter;
import app.core.AmountSelectListener;
import app.core.AccountWatcher;
import app.core.AssetBalance;
import app.core.CloseActivityClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.ExchangeNameWatcher;
import app.core.GridSpacingDecoration;
import kotlin.jvm.internal.Intrinsics;
import app.core.SoftKeyboardResizer;
import app.core.WithdrawClickListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeActivity extends BaseActivity {
   public static final ExchangeActivity.Companion Companion = new ExchangeActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Stays null until initAmountList runs. Callbacks that arrive before then are skipped by their
    * null checks.
    */
   public AmountAdapter amountAdapter;
   public BalanceContract.Presenter presenter;
   public double amount;
   /**
    * Created lazily and keyed by view id, so each findViewById lookup happens once per id.
    */
   public HashMap viewCache;
   /**
    * The presenter calls back into the activity only through this object, and every method acts on
    * the enclosing activity.
    */
   public final BalanceContract.View balanceView = (new BalanceContract.View() {
      @Override
      public void setPresenter(BalanceContract.Presenter presenter) {
         ExchangeActivity.this.presenter = presenter;
      }

      @Override
      public void onBalancesGot(AssetBalance balance) {
         AmountAdapter adapter = ExchangeActivity.this.amountAdapter;
         if (adapter != null) {
            // The gold balance is given to the adapter, which presumably uses it to judge the
            // amounts against what the user holds.
            adapter.setUserCoins(balance.getGold());
         }

         // getEqualCurrency is a string. A non-numeric value makes parseFloat throw
         // NumberFormatException.
         ExchangeActivity.this.showAmountTips(Float.parseFloat(balance.getEqualCurrency()));
      }

      @Override
      public void onAmountTypesGot(List<? extends AmountType> types) {
         AmountAdapter adapter = ExchangeActivity.this.amountAdapter;
         if (adapter != null) {
            adapter.setAmounts(types);
         }

      }

      @Override
      public void onWithdrawRequested(RequestWithdrawResult result) {
         // Codes not in the switch leave this empty, so the long toast then shows an empty
         // message.
         String message = "";
         if (result.isResultOk()) {
            Toast.makeText((Context)ExchangeActivity.this, (CharSequence)ExchangeActivity.this.getText(R$string.money_sdk_wait_for_money), 0).show();
         } else {
            switch(result.getCode()) {
            case 20000:
               message = ExchangeActivity.this.getString(R$string.money_sdk_app_withdrawa_quota_is_not_configured);
               break;
            case 20001:
               message = ExchangeActivity.this.getString(R$string.money_sdk_get_money_no_exit);
               break;
            case 20002:
               message = ExchangeActivity.this.getString(R$string.money_sdk_get_money_smoll_count_over);
               break;
            case 20003:
               message = ExchangeActivity.this.getString(R$string.money_sdk_get_money_money_error);
               break;
            case 20004:
               message = ExchangeActivity.this.getString(R$string.money_sdk_get_money_no_gold);
               break;
            case 20005:
               message = ExchangeActivity.this.getString(R$string.money_sdk_get_money_type_error);
               break;
            case 20006:
               message = ExchangeActivity.this.getString(R$string.money_sdk_get_money_error);
               break;
            case 20007:
               message = ExchangeActivity.this.getString(R$string.money_sdk_get_money_no_exchange_rate);
               break;
            case 20008:
               message = ExchangeActivity.this.getString(R$string.money_sdk_get_money_over_today);
            }

            ToastUtil.showLong((Context)ExchangeActivity.this, message);
         }

         // The activity closes after every result, whether it succeeded or failed.
         ExchangeActivity.this.finish();
      }
   });

   public final void showAmountTips(float amount){
      kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
      String format = this.getString(R$string.activity_exchange_amount_tips);
      Object[] args = new Object[]{amount};
      // The tips format gets the amount as its single argument.
      String text = String.format(format, Arrays.copyOf(args, args.length));
      SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence)text);
      // highlight everything after the 5-character prefix
      ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6314"));
      // 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so the color also covers text appended at the end.
      // A formatted text shorter than 5 characters makes setSpan throw.
      builder.setSpan(span, 5, text.length(), 33);
      TextView tipsView = (TextView)this._$_findCachedViewById(R$id.tv_can_getamount);
      tipsView.setText((CharSequence)builder);
   }

   @Override
   public int getLayoutId() {
      return R$layout.money_sdk_activity_exchange;
   }

   @Override
   public void initData() {
   }

   @Override
   public void loadData() {
      // the presenter hands itself back through setPresenter
      new BalancePresenter(this.balanceView);

      // If setPresenter was not called during construction, this stays null and both requests are
      // skipped.
      BalanceContract.Presenter balancePresenter = this.presenter;
      if (balancePresenter != null) {
         balancePresenter.getAmountTypes();
      }

      balancePresenter = this.presenter;
      if (balancePresenter != null) {
         balancePresenter.getBalances();
      }

   }

   public final void initAmountList() {
      RecyclerView amountList = (RecyclerView)this._$_findCachedViewById(R$id.amount_list);
      Context context = JLibrary.context;
      // The grid has three columns and is built on JLibrary.context rather than on the activity.
      amountList.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(context, 3)));
      Context adapterContext = JLibrary.context;
      if (adapterContext == null) {
         // A null JLibrary.context fails here with a NullPointerException before any adapter is
         // created.
         Intrinsics.throwNpe();
      }

      this.amountAdapter = new AmountAdapter(adapterContext);
      AmountAdapter adapter = this.amountAdapter;
      if (adapter != null) {
         adapter.setListener(new AmountSelectListener(this));
      }

      amountList = (RecyclerView)this._$_findCachedViewById(R$id.amount_list);
      amountList.setAdapter((RecyclerView.Adapter)this.amountAdapter);
      amountList = (RecyclerView)this._$_findCachedViewById(R$id.amount_list);
      // 5 dp is converted to pixels for the current screen density. Example: 5 dp at density 3.0
      // gives 15 px.
      int spacing = MachineUtil.dp2px(5.0F);
      GridSpacingDecoration decoration = new GridSpacingDecoration(spacing, 0);
      amountList.addItemDecoration((RecyclerView.ItemDecoration)decoration);
   }

   @Override
   public void initView() {
      // The keyboard resizer is attached first, then the list, the two text watchers and the back
      // and withdraw click handlers. Each handler holds this activity.
      SoftKeyboardResizer.attach(this);
      this.initAmountList();
      EditText editText = (EditText)this._$_findCachedViewById(R$id.name);
      ExchangeNameWatcher nameWatcher = new ExchangeNameWatcher(this);
      editText.addTextChangedListener(nameWatcher);
      editText = (EditText)this._$_findCachedViewById(R$id.account);
      AccountWatcher accountWatcher = new AccountWatcher(this);
      editText.addTextChangedListener(accountWatcher);
      ImageView backView = (ImageView)this._$_findCachedViewById(R$id.back);
      CloseActivityClickListener closeListener = new CloseActivityClickListener(this);
      backView.setOnClickListener(closeListener);
      TextView withdrawView = (TextView)this._$_findCachedViewById(R$id.withdraw);
      WithdrawClickListener withdrawListener = new WithdrawClickListener(this);
      withdrawView.setOnClickListener(withdrawListener);
   }

   /**
    * The view id is boxed as the map key. A view that is not found is stored as null, and because
    * a null entry reads as a miss it is looked up again on every call.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }
}
