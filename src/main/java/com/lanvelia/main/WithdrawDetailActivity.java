/*
 * Shows a confirmation screen for a completed withdrawal. initView records a stat event, fills in
 * the amount prefixed with ￥, the account and a fixed payment-method string from the intent
 * extras, and wires the back and confirm buttons. Views are fetched through a per-activity id
 * cache, and any WithdrawDialog still held is dismissed on destroy.
 */
package com.lanvelia.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.stat.StatUtil;
import com.module.library.base.BaseActivity;

import app.core.BackClickListener;
import app.core.KnowClickListener;
import app.core.WithdrawDialog;

import java.util.HashMap;

public final class WithdrawDetailActivity extends BaseActivity {
  public static final WithdrawDetailLauncher LAUNCHER = new WithdrawDetailLauncher();
  /**
   * Dismissed in onDestroy when non-null.
   */
  public WithdrawDialog dialog;
  public HashMap _$_findViewCache;

  @Override
  public int getLayoutId() {
    return R.layout.layout_withdraw_detail;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initListener() {
  }

  @Override
  public void initView() {
    StatUtil.get().record("money_cash_successshow");
    Intent intent = this.getIntent();
    String withdrawCount = intent.getStringExtra("withdrawCount");
    String withdrawAccount = intent.getStringExtra("withdrawAccount");
    TextView textView = (TextView)this._$_findCachedViewById(R.id.tv_withdraw_count);
    // A missing extra shows as "￥null", since string concatenation writes null as "null".
    textView.setText("￥" + withdrawCount);
    textView = (TextView)this._$_findCachedViewById(R.id.tv_withdraw_account);
    textView.setText(withdrawAccount);
    textView = (TextView)this._$_findCachedViewById(R.id.tv_withdraw_way);
    textView.setText(this.getString(R.string.zhifubao));
    ((ImageView)this._$_findCachedViewById(R.id.back)).setOnClickListener(new BackClickListener(this));
    ((TextView)this._$_findCachedViewById(R.id.tv_know)).setOnClickListener(new KnowClickListener(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Dialog dialog = this.dialog;
    if (dialog != null) {
      dialog.dismiss();
    }

  }

  /**
   * Looks each id up once and reuses the view afterwards, creating the map on first use. A lookup
   * that finds nothing stores null, so that id is searched again on the next call.
   */
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  public static final class WithdrawDetailLauncher {
    /**
     * Starts the screen without waiting for a result; both values are passed as strings and shown
     * as given.
     */
    public final void start(Activity activity, String withdrawCount, String withdrawAccount) {
      Intent intent = new Intent(activity, WithdrawDetailActivity.class);
      intent.putExtra("withdrawCount", withdrawCount);
      intent.putExtra("withdrawAccount", withdrawAccount);
      activity.startActivity(intent);
    }

    public WithdrawDetailLauncher() {
    }
  }
}
