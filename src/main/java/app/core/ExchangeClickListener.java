/*
 * Click handler that opens ExchangeActivity from the fragment's context, then records a stat event
 * and reports an activation step.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.lanvelia.main.ExchangeActivity;
import com.lanvelia.stat.OperationStatUtil;
import com.module.scratchlibrary.NewScratchFragment;

public final class ExchangeClickListener implements View.OnClickListener {
    public final NewScratchFragment fragment;

    public ExchangeClickListener(NewScratchFragment newScratchFragment) {
        this.fragment = newScratchFragment;
    }

    @Override
    public final void onClick(View view) {
      Intent intent = new Intent(this.fragment.getContext(), ExchangeActivity.class);
        fragment.startActivity(intent);
        // Both reports run after startActivity returns, on every click.
        OperationStatUtil.get().record("cash_money_click", "30013");
        ActivateHelper.INSTANCE.reportActivation(7);
    }
}
