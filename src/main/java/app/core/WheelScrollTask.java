/*
 * Deferred step that scrolls the wheel to the offset for the stored index, clears its
 * layout-pending flag and only then makes it visible, so the wheel appears already at that
 * position.
 */
package app.core;

import com.module.library.widget.wheel.WheelView;
import android.view.View;

public class WheelScrollTask implements Runnable {
    public final int index;
    public final WheelView wheelView;

    public WheelScrollTask(WheelView wheelView, int i) {
        this.wheelView = wheelView;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        WheelView wheelView = this.wheelView;
        WheelView.scrollToOffset(wheelView, WheelView.offsetForIndex(wheelView, this.index));
        WheelView.setLayoutPending(this.wheelView, false);
        this.wheelView.setVisibility(View.VISIBLE);
    }
}
