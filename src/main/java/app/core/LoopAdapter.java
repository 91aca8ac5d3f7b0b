/*
 * Base adapter for a wheel-like list. In infinite mode it repeats its items without end. Otherwise
 * it pads a finite list so the first and last items can sit in the middle of a window of
 * visibleCount rows. Subclasses build rows in newItemView, which receives a real item index;
 * padding rows are built from index 0 and then made invisible. In selectable mode only the row
 * mapped from selectedPosition reports itself enabled. The setters refresh through
 * super.notifyDataSetChanged, and the overridden notify methods are marked deprecated.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 支持无限滚动的Adapter
 */
abstract public class LoopAdapter<T> extends BaseAdapter {
    /**
     * 实际的数据
     */
    public List<T> items = null;

    /**
     * 是否无限滚动
     */
    public boolean infinite = false;

    /**
     * 能显示View的个数，有可能动态改变
     */
    public int visibleCount = 3;

    /**
     * When true, only the row that matches selectedPosition is enabled, and areAllItemsEnabled
     * reports false.
     */
    public boolean selectable = false;

    /**
     * Index into items, not a list row; isEnabled maps it to a row.
     */
    public int selectedPosition = -1;

    /**
     * Unlike the other setters, this one does not call notifyDataSetChanged.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return !selectable;
    }

    /**
     * 设置是否无限滚动
     */
    public final LoopAdapter setInfinite(boolean infinite) {
        // Only a real change causes a refresh.
        if (infinite != this.infinite) {
            this.infinite = infinite;
            super.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public final int getCount() {
        // Infinite mode reports Integer.MAX_VALUE rows (0 without items) and wraps positions with % items.size().
        if (infinite) {
            return ListUtil.isEmpty(items) ? 0 : Integer.MAX_VALUE;
        } else if (!ListUtil.isEmpty(items)) {
            // Finite mode adds visibleCount - 1 padding rows: visibleCount/2 before the first item
            // and the rest after the last. Example: 5 items with visibleCount 3 give 7 rows, with
            // rows 1–5 holding items 0–4.
            return items.size() + visibleCount - 1;
        } else {
            return 0;
        }
    }

    @Override
    public final T getItem(int position) {
        T item = null;
        if (!ListUtil.isEmpty(items)) {
            if (infinite) {
                // Positions wrap around the list, so row 7 with 3 items gives item 1.
                item = items.get(position % items.size());
            } else if (position >= visibleCount / 2 && position < (visibleCount / 2 + items.size())) {
                item = items.get(position - visibleCount / 2);
            }
        }

        return item;
    }

    @Override
    public final long getItemId(int position) {
        if (!ListUtil.isEmpty(items)) {
            // Ids repeat every items.size() rows in both modes, so wrapped and padding rows share
            // ids.
            return position % items.size();
        }

        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // -1 marks a padding row.
        int valid_position = -1;

        if (infinite) {
            // Needs a non-empty list. With null or empty items getCount is 0, so a list does not
            // ask for rows.
            valid_position = position % items.size();
        } else {
            if (position >= visibleCount / 2 && position < (visibleCount / 2 + items.size())) {
                valid_position = position - visibleCount / 2;
            }
        }

        View view;

        if (valid_position == -1) {
            // Padding rows still need a view, so they are built from item 0 and hidden below.
            view = newItemView(0, convertView, parent);
        } else {
            view = newItemView(valid_position, convertView, parent);
        }

        // Infinite mode has no padding rows, so visibility there is left to newItemView.
        if (!infinite) {
            if (valid_position == -1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * 每个ItemView都是通过这个方法创建的
     */
    public abstract View newItemView(int position, View convertView, ViewGroup parent);

    @Override
    public boolean isEnabled(int position) {
        boolean endable = false;
        if (selectable) {
            if (infinite) {
                // Infinite mode compares the item index, while finite mode compares the shifted
                // row. Example: visibleCount 3 and selectedPosition 2 enable row 3.
                if (position % items.size() == selectedPosition) {
                    endable = true;
                }
            } else {
                if (position == selectedPosition + visibleCount / 2) {
                    endable = true;
                }
            }
        }
        return endable;
    }

    /**
     * The setters do not go through these deprecated overrides; they call
     * super.notifyDataSetChanged directly.
     */
    @Deprecated
    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Deprecated
    @Override
    public final void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    public final LoopAdapter setSelectable(boolean selectable) {
        if(selectable != this.selectable) {
            this.selectable = selectable;
            super.notifyDataSetChanged();
        }

        return this;
    }

    /**
     * 动态设置一次可以显示的View的个数
     */
    public final LoopAdapter setVisibleCount(int count) {
        // Always refreshes, even when the count is unchanged, because in finite mode the padding
        // and the row mapping depend on it.
        visibleCount = count;
        super.notifyDataSetChanged();

        return this;
    }

    /**
     * 设置要展示的数据
     */
    public final LoopAdapter setItems(List<T> items) {
        // The list is kept by reference, not copied.
        this.items = items;
        super.notifyDataSetChanged();

        return this;
    }
}
