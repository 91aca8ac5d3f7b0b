/*
 * Binds a list of AmountType entries to AmountItemView rows in a RecyclerView, showing each
 * entry's amount and coin cost, whether it can be exchanged and whether it is selected. The caller
 * supplies data through setAmounts and the user's coin balance through setUserCoins, and each of
 * them refreshes every row. selectedIndex is read at bind time to mark one row as selected. Each
 * bound row gets a CashItemClickListener that captures the adapter, the row position and the
 * entry.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.AmountType;
import com.lanvelia.view.AmountItemView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> {

    public interface OnAmountClickListener {
        void onAmountClick(int position, AmountType bean);
    }

    public final Context context;
    public OnAmountClickListener listener;
    public int userCoins;
    /**
     * Starts at -1, which matches no position, so no row is drawn as selected until an index is
     * set.
     */
    public int selectedIndex;
    public List<? extends AmountType> amounts;

    public AmountAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.amounts = new ArrayList();
        this.selectedIndex = -1;
    }

    /**
     * Static accessors that read or write the given adapter's fields, for callers that hold only
     * an adapter reference.
     */
    public static final int getUserCoins(AmountAdapter adapter) {
        return adapter.userCoins;
    }

    public static final void setSelectedIndex(AmountAdapter adapter, int selectedIndex) {
        adapter.selectedIndex = selectedIndex;
    }

    public final OnAmountClickListener getListener() {
        return this.listener;
    }

    public final void setListener(OnAmountClickListener onAmountClickListener) {
        this.listener = onAmountClickListener;
    }

    /**
     * A null or empty list is ignored: the current list stays and no refresh happens, so this
     * method cannot clear the adapter.
     */
    public final void setAmounts(List<? extends AmountType> list) {
        if (list != null && !list.isEmpty()) {
            this.amounts = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Every row is rebound because each row's exchangeable state depends on this balance.
     */
    public final void setUserCoins(int userCoins) {
        this.userCoins = userCoins;
        notifyDataSetChanged();
    }


    /**
     * Reads the string resource on every call, and onBindViewHolder calls it once per row.
     */
    public final String getUnit() {
        String string = this.context.getString(R.string.money_sdk_unit);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.money_sdk_unit)");
        return string;
    }

    public final String getCoinUnit() {
        String string = this.context.getString(R.string.money_sdk_coin_unit);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.money_sdk_coin_unit)");
        return string;
    }

    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        // The row view is created in code from the adapter's context rather than inflated into
        // viewGroup, and viewType is ignored because there is only one row type.
        AmountItemView amountItemView = new AmountItemView(this.context);
        return new AmountViewHolder(amountItemView);
    }

    @Override
    public int getItemCount() {
        return this.amounts.size();
    }

    @Override
    public void onBindViewHolder(AmountViewHolder amountViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(amountViewHolder, "holder");
        AmountType bean = this.amounts.get(position);
        if (amountViewHolder.itemView instanceof AmountItemView) {
            // The amount and the unit are joined with no separator, so an amount of 10 shows as
            // "10" directly followed by the unit text.
            StringBuilder sb = new StringBuilder();
            sb.append(bean.getAmount());
            sb.append(getUnit());
            ((AmountItemView) amountViewHolder.itemView).setMoney(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            // The int cast drops any fractional part before the coin unit is appended.
            sb2.append((int) bean.getCoinAmount());
            sb2.append(getCoinUnit());
            ((AmountItemView) amountViewHolder.itemView).setCoin(sb2.toString());
            // A new listener is attached on every bind, so a recycled view always reports its
            // current position and entry. setOnlyNewShow gets true only when fewFlag is exactly 1.
            // Exchangeable requires the coin balance to be strictly greater than the cost and
            // times to be above 0, so 100 coins against a cost of 100 is not exchangeable.
            amountViewHolder.itemView.setOnClickListener(new CashItemClickListener(this, position, bean));
            ((AmountItemView) amountViewHolder.itemView).setOnlyNewShow(bean.getFewFlag() == 1);
            ((AmountItemView) amountViewHolder.itemView).setExchangable(this.userCoins > bean.getCoinAmount() && bean.getTimes() > 0);
            // Only the row whose position equals selectedIndex is marked selected. With the
            // default of -1, no row is selected.
            View view = amountViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            ((AmountItemView) view).setSelected(position == this.selectedIndex);
        }
    }

    public static final class AmountViewHolder extends RecyclerView.ViewHolder {
        public AmountViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
