/*
 * Sets or clears the exchange page's withdraw amount from a clicked amount tile. A position of 0
 * or more stores the tile's amount. A negative position sets the amount to zero and shows a toast
 * giving the reason.
 */
package app.core;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.AmountType;
import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.main.ExchangeActivity;

/**
 * A tile chosen on the exchange page: an exchangeable tile sets the amount to withdraw; a tile the
 * adapter marks -1 (too little gold or no times left) clears it and tells the user why.
 */
public final class AmountSelectListener implements AmountAdapter.OnAmountClickListener {
    public final ExchangeActivity activity;

    public AmountSelectListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountClick(int position, AmountType amountType) {
        if (position >= 0) {
            // through the float's text, so 0.3f stays 0.3 rather than 0.30000001192092896
            this.activity.amount = Double.parseDouble(String.valueOf(amountType.getAmount()));
            return;
        }
        // The amount is zeroed so that a blocked tile never leaves an earlier amount selected.
        this.activity.amount = 0.0;
        // For example, times 0 gives the count-over message, while times 2 with a negative
        // position gives the not-enough-gold message.
        int message = amountType.getTimes() <= 0
                ? R.string.money_sdk_get_money_smoll_count_over
                : R.string.money_sdk_get_money_no_gold;
        ToastUtil.showLong(this.activity, this.activity.getString(message));
    }
}
