/*
 * Scroll listener for a wheel picker. It clears the wheel's scroll flag while items are visible
 * and, once scrolling stops, moves the first visible item to y 0.
 */
package app.core;

import android.view.View;
import android.widget.AbsListView;

import com.module.library.widget.wheel.WheelView;

public class WheelScrollListener implements AbsListView.OnScrollListener {

    public final WheelView wheelView;

    public WheelScrollListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        if (i2 != 0) {
            WheelView.setScrollFlag(wheelView, false);
        }
    }

    /*
     * When scrolling stops, the partly visible first item is snapped back
     * if less than half of it is hidden, otherwise scrolled past.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if (i == 0) {
            View childAt = wheelView.getChildAt(0);
            if (childAt != null) {
                float y = childAt.getY();
                // Skips when the item already sits at y 0 or the item height is 0. With height
                // 100, y -30 scrolls by the distance for -30, back into place; y -70 scrolls by
                // the distance for 30, on to the next item.
                if (y != 0.0f && WheelView.getItemHeight(wheelView) != 0) {
                    if (Math.abs(y) < WheelView.getItemHeight(wheelView) / 2) {
                        wheelView.smoothScrollBy(WheelView.getScrollDistance(wheelView, y), 50);
                    } else {
                        wheelView.smoothScrollBy(WheelView.getScrollDistance(wheelView, WheelView.getItemHeight(wheelView) + y), 50);
                    }
                }
            }
        }
    }

}
