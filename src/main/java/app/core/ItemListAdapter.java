package app.core;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<Object> {
    public final void setItems(List<? extends ListItem> value) {
        throw null;
    }

}
