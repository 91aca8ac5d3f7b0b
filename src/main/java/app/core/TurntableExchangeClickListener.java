/*
 * On click, opens ExchangeActivity from the turntable fragment, records the cash_money_click
 * operation stat and reports activation with code 7.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.lanvelia.main.ExchangeActivity;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.turntable.TurntableFragment;

public final class TurntableExchangeClickListener implements View.OnClickListener {
    public final TurntableFragment fragment;

    public TurntableExchangeClickListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment must be attached: getContext() returns null otherwise, and building the
        // Intent then fails.
        Intent intent = new Intent(this.fragment.getContext(), ExchangeActivity.class);
        this.fragment.startActivity(intent);
        OperationStatUtil.get().record("cash_money_click", "30013");
        ActivateHelper.INSTANCE.reportActivation(7);
    }
}
