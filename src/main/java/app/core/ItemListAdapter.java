/*
 * RecyclerView adapter that shows each item's name in a plain padded TextView row built in code
 * rather than from a layout.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ListItem> items = new ArrayList<>();

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list are not
     * seen. A null argument throws from addAll.
     */
    public final void setItems(List<? extends ListItem> value) {
        items.clear();
        items.addAll(value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding is in pixels, and setTextSize(16) is in sp.
        row.setPadding(32, 24, 32, 24);
        row.setTextSize(16);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
