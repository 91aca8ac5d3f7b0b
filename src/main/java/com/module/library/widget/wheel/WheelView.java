/*
 * A ListView fixed at visibleCount rows of itemHeight each, whose adapter pads the data with blank
 * rows so any item can sit in the middle row. Selection and scrolling end in
 * refreshCurrentPosition, which reads the middle item's data index into currentPosition, redraws
 * the rows, and sends a delayed WHEEL_SCROLL_WHAT message to the handler built with this view.
 * Static accessors that take the view expose its fields and steps to code outside the class. join
 * links a second wheel, which is fed rows from joinList.
 */
package com.module.library.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.WheelDataUpdater;
import app.core.WheelDrawableFactory;
import app.core.WheelItemClickListener;
import app.core.WheelMessageHandler;
import app.core.WheelScrollListener;
import app.core.WheelScrollTask;

/** A wheel picker: a list showing an odd number of rows whose middle row is the selection. */
public class WheelView extends ListView {
    /**
     * The what of the delayed message. refreshCurrentPosition removes any pending one first, so
     * quick changes leave only the last message.
     */
    public static final int WHEEL_SCROLL_WHAT = 256;

    public List wheelData = new ArrayList();
    /**
     * Rows on screen, kept odd by setVisibleCount, so the middle is row visibleCount / 2, for
     * example row 1 of 3.
     */
    public int visibleCount = 3;
    public int itemHeight;
    /**
     * Data index of the middle item; -1 until the first refresh, and getSelectionItem returns null
     * for it.
     */
    public int currentPosition = -1;
    public boolean initialized;
    public boolean layoutPending;
    public Theme theme = Theme.None;
    public Style style = new Style();
    public Map<String, List> joinList = new HashMap<>();
    public OnWheelItemSelectedListener onItemSelectedListener;
    public OnWheelItemSelectedListener itemClickListener;
    public OnJoinListener onJoinListener;
    public final Handler handler = new WheelMessageHandler(this);
    public final WheelAdapter adapter = new WheelAdapter();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp converted to pixels, for example 120 px at a density of 3; onMeasure builds the
        // fixed height from it.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDividerHeight(0);
        setCacheColorHint(Color.TRANSPARENT);
        setSelector(android.R.color.transparent);
        setOnItemClickListener(new WheelItemClickListener(this));
        setOnScrollListener(new WheelScrollListener(this));
        setAdapter(adapter);
    }

    public void setWheelData(List data) {
        wheelData = data == null ? new ArrayList() : data;
        adapter.notifyDataSetChanged();
    }

    public void setVisibleCount(int count) {
        // Even counts are raised by one so there is a single middle row; 4 becomes 5. The height
        // changes with the count, so layout is requested.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setTheme(Theme theme, Style style) {
        this.theme = theme;
        this.style = style;
        // Before the first layout the width is 0, so the background is made later in onSizeChanged
        // from the stored theme and style.
        if (getWidth() > 0) {
            setBackground(WheelDrawableFactory.createDrawable(theme, getWidth(), getHeight(), style, visibleCount, itemHeight));
        }
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelItemClickListener(OnWheelItemSelectedListener listener) {
        itemClickListener = listener;
    }

    /** The rows of the next wheel by this wheel's items (keys are the items' texts). */
    public void setJoinData(Map<String, List> data) {
        joinList = data;
    }

    /** The next wheel shows the join list of this wheel's selection. */
    public void join(final WheelView next) {
        onJoinListener = new OnJoinListener() {
            @Override
            public void onJoin(List list) {
                next.post(new WheelDataUpdater(next, list));
            }
        };
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Object getSelectionItem() {
        return currentPosition >= 0 && currentPosition < wheelData.size() ? wheelData.get(currentPosition) : null;
    }

    /** Shows the item at index in the middle row once laid out. */
    @Override
    public void setSelection(int index) {
        // Hides the wheel and posts the scroll as a task so it runs after pending layout passes.
        // The list's own setSelection is reached only through superSetSelection.
        layoutPending = true;
        setVisibility(INVISIBLE);
        post(new WheelScrollTask(this, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced with an exact one, so 3 rows of 120 px give 360 px whatever
        // the parent offers; width is measured normally.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * visibleCount, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setBackground(WheelDrawableFactory.createDrawable(theme, w, h, style, visibleCount, itemHeight));
    }

    /** Reads the middle row's item; tells the listeners (after 300 ms) when it changed or when forced. */
    public void refreshCurrentPosition(boolean force) {
        View first = getChildAt(0);
        if (first == null || itemHeight == 0) {
            return;
        }
        // Picks the padded row that sits in the middle. The top row still counts if it has
        // scrolled out by at most half a row; otherwise the next one does. Because visibleCount /
        // 2 blank rows come first, the top visible position equals the middle item's data index.
        // For example, with itemHeight 120, first visible 4 and y -70, 70 is more than 60, so
        // position is 5.
        int position = getFirstVisiblePosition() + (Math.abs(first.getY()) <= itemHeight / 2 ? 0 : 1);
        // Clamps to the last item. With empty data the bound is 0, so currentPosition can be 0
        // with no item, and getSelectionItem answers that with null.
        position = Math.min(position, Math.max(0, wheelData.size() - 1));
        if (position == currentPosition && !force) {
            return;
        }
        currentPosition = position;
        adapter.notifyDataSetChanged();
        // Any pending message is dropped and a new one is sent 300 ms later, so a run of changes
        // yields one message, 300 ms after the last of them.
        handler.removeMessages(WHEEL_SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(WHEEL_SCROLL_WHAT, 300);
    }

    public static void refreshToPosition(WheelView view, int position) {
        // Negative positions become 0. Putting adapter position p at the top puts data item p in
        // the middle, thanks to the blank rows above. The refresh is forced so the message is sent
        // even when the item is unchanged.
        view.superSetSelection(Math.max(0, position));
        view.refreshCurrentPosition(true);
    }

    public static int getCurrentPosition(WheelView view) {
        return view.currentPosition;
    }

    public static void setInitialized(WheelView view, boolean initialized) {
        view.initialized = initialized;
    }

    public static OnWheelItemSelectedListener getItemClickListener(WheelView view) {
        return view.itemClickListener;
    }

    public static OnWheelItemSelectedListener getOnItemSelectedListener(WheelView view) {
        return view.onItemSelectedListener;
    }

    public static OnJoinListener getOnJoinListener(WheelView view) {
        return view.onJoinListener;
    }

    public static Map<String, List> getJoinList(WheelView view) {
        return view.joinList;
    }

    public static List getJoinKeys(WheelView view) {
        return view.wheelData;
    }

    /** The scroll moved: the middle row may hold another item now. */
    public static void setScrollFlag(WheelView view, boolean force) {
        view.refreshCurrentPosition(force);
    }

    public static int getItemHeight(WheelView view) {
        return view.itemHeight;
    }

    public static int getScrollDistance(WheelView view, float distance) {
        // Returns the distance truncated toward zero, so 12.9 gives 12 and -12.9 gives -12; the
        // view is not read.
        return (int) distance;
    }

    public static void scrollToOffset(WheelView view, int position) {
        view.superSetSelection(position);
        view.refreshCurrentPosition(false);
    }

    public static int offsetForIndex(WheelView view, int index) {
        // Clamps to 0..size-1. With empty data min gives -1 and max raises it to 0.
        return Math.max(0, Math.min(index, view.wheelData.size() - 1));
    }

    public static void setLayoutPending(WheelView view, boolean pending) {
        view.layoutPending = pending;
    }

    private void superSetSelection(int position) {
        super.setSelection(position);
    }

    /** Told the item in the middle row (selected, or clicked). */
    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object item);
    }

    /** Told the rows the next wheel shows for this wheel's selection. */
    public interface OnJoinListener {
        void onJoin(List list);
    }

    /** How the wheel's background is drawn. */
    public enum Theme {
        Common, Holo, None
    }

    /** Background colours; -1 picks the default. */
    public static class WheelStyle {
        public int backgroundColor = -1;
        public int lineColor = -1;
        public int lineWidth = -1;
    }

    /** The style a wheel is drawn with. */
    public static class Style extends WheelStyle {
    }

    /** Rows: the items with empty rows above and below, so that the first and last can reach the middle. */
    public class WheelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds visibleCount - 1 blank rows, half above and half below, so 10 items on a 5-row
            // wheel give 14 rows.
            return wheelData.size() + visibleCount - 1;
        }

        @Override
        public Object getItem(int position) {
            // Shifts by the blank rows above: on a 5-row wheel, positions 0 and 1 are blank and
            // position 2 is item 0.
            int index = position - visibleCount / 2;
            return index >= 0 && index < wheelData.size() ? wheelData.get(index) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            text.setGravity(Gravity.CENTER);
            Object item = getItem(position);
            text.setText(item == null ? "" : String.valueOf(item));
            // The selected row is the one whose data index equals currentPosition. With -1, only a
            // blank padding row can match, so no text shows as selected.
            boolean selected = position - visibleCount / 2 == currentPosition;
            text.setTextColor(selected ? Color.BLACK : Color.GRAY);
            text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return text;
        }
    }
}
