/*
 * Runnable that grows a view's height and top padding by offset minus baseValue, starting from the
 * view's current measured height. It should run after layout so that getHeight is real. With
 * height 100, offset 60 and baseValue 24, the height becomes 136 and the top padding grows by 36.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class ViewPaddingAdjuster
        implements Runnable {
    public final ViewGroup.LayoutParams params;
    public final View view;
    public final int offset;
    public final Integer baseValue;

    public ViewPaddingAdjuster(ViewGroup.LayoutParams params, View view, int offset, Integer baseValue) {
        this.params = params;
        this.view = view;
        this.offset = offset;
        this.baseValue = baseValue;
    }

    @Override
    public void run() {
        // baseValue is unboxed here, so it must not be null.
        this.params.height = this.view.getHeight() + this.offset - baseValue.intValue();
        this.view.setPadding(this.view.getPaddingLeft(), this.view.getPaddingTop() + this.offset - baseValue.intValue(),
                this.view.getPaddingRight(), this.view.getPaddingBottom());
        this.view.setLayoutParams(this.params);

    }
}
