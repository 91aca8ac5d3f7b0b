/*
 * Handles a tap on one cash-out amount row. It marks that row as selected in the adapter and
 * redraws the list. It then tells the adapter's listener whether the amount can be taken, and
 * records a click statistic with the amount.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.AmountType;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;

/**
 * 商品点击事件
 */
public final class CashItemClickListener implements View.OnClickListener {
    public final AmountType amountType;
    public final AmountAdapter adapter;
    public final int position;

    public CashItemClickListener(AmountAdapter amountAdapter, int position, AmountType amountType) {
        this.adapter = amountAdapter;
        this.position = position;
        this.amountType = amountType;
    }

    @Override
    public final void onClick(View view) {
        // Selection is stored before notifyDataSetChanged so the redraw already shows this row as
        // selected.
        AmountAdapter.setSelectedIndex(this.adapter, this.position);
        this.adapter.notifyDataSetChanged();
        // The amount counts as unavailable when the user's coins are not strictly above its coin
        // cost, or no uses remain; e.g. 500 coins against a 500-coin item takes this branch.
        if (AmountAdapter.getUserCoins(this.adapter) <= this.amountType.getCoinAmount() || this.amountType.getTimes() <= 0) {
            AmountAdapter.OnAmountClickListener listener = this.adapter.getListener();
            if (listener != null) {
                // Passing -1 instead of the row position marks the amount as not choosable right
                // now.
                listener.onAmountClick(-1, this.amountType);
            }
        } else {
            AmountAdapter.OnAmountClickListener listener = this.adapter.getListener();
            if (listener != null) {
                listener.onAmountClick(this.position, this.amountType);
            }
        }
        StatUtil.get().record("money_cash_click", new StatObject[]{new StatObject("money_cash_click", this.amountType.getAmount())});
    }
}
