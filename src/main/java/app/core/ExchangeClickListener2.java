/*
 * Click handler on the home step fragment. It opens ExchangeActivity using the fragment's context,
 * records the cash_money_click statistic with code 30013, and reports activation type 7.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.lanvelia.main.ExchangeActivity;
import com.lanvelia.stat.OperationStatUtil;
import com.module.homelibrary.HomeStepFragment;

public final class ExchangeClickListener2 implements View.OnClickListener {

  public final HomeStepFragment fragment;

  public ExchangeClickListener2(HomeStepFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    Intent intent = new Intent(fragment.getContext(), ExchangeActivity.class);
    this.fragment.startActivity(intent);
    OperationStatUtil.get().record("cash_money_click", "30013");
    ActivateHelper.INSTANCE.reportActivation(7);

  }
}
