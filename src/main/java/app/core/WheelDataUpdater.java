/*
 * Runnable that loads a list into a wheel view, refreshes it at its current position and marks the
 * wheel initialised.
 */
package app.core;

import com.module.library.widget.wheel.WheelView;

import java.util.List;

public class WheelDataUpdater implements Runnable {
    public final List items;
    public final WheelView wheelView;

    public WheelDataUpdater(WheelView view, List list) {
        this.wheelView = view;
        this.items = list;
    }

    @Override
    public void run() {
        this.wheelView.setWheelData(this.items);
        // Runs after the data is set, so the position applies to the new items.
        WheelView.refreshToPosition(this.wheelView, WheelView.getCurrentPosition(this.wheelView));
        // Set last, once the data and position are in place.
        WheelView.setInitialized(this.wheelView, true);
    }
}
