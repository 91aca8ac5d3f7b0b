/*
 * Click handler that opens ExchangeActivity with the fragment's amount as the coin_count extra,
 * then records a click statistic.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.lanvelia.main.ExchangeActivity;
import com.lanvelia.main.MineFragment;
import com.lanvelia.stat.OperationStatUtil;

public final class CashClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    @Override
    public final void onClick(View it) {
        // The amount is read at click time, so the new screen gets the value current when the user
        // tapped.
        Intent intent = new Intent(this.fragment.getContext(), ExchangeActivity.class);
        intent.putExtra("coin_count", this.fragment.amount);
        this.fragment.startActivity(intent);
        OperationStatUtil.get().record("cash_money_click", "30013");
    }

    public CashClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }
}
