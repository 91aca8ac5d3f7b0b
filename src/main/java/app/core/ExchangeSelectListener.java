/*
 * When an amount is picked in the personal fragment's list, opens ExchangeActivity with that
 * amount as the coin_count extra and records a stat event.
 */
package app.core;

import android.content.Intent;

import com.lanvelia.data.AmountType;
import com.lanvelia.main.ExchangeActivity;
import com.lanvelia.main.PersonalFragment;
import com.lanvelia.stat.StatUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeSelectListener implements AmountAdapter.OnAmountClickListener {
    public final PersonalFragment fragment;

    public ExchangeSelectListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override // app.core.AmountAdapter.OnAmountClickListener
    public void onAmountClick(int position, AmountType amountType) {
        // A null amountType throws here before any activity is started. position is not read.
        Intrinsics.checkParameterIsNotNull(amountType, "amountType");
        Intent intent = new Intent(this.fragment.getContext(), (Class<?>) ExchangeActivity.class);
        intent.putExtra("coin_count", amountType.getAmount());
        this.fragment.startActivity(intent);
        // The stat is recorded only after startActivity returns, so it is skipped if starting the
        // activity throws.
        StatUtil.get().record("money_cash_skipsuccess");
    }
}
