/*
 * Global layout listener that hands every layout pass to SoftKeyboardResizer.resizeOnLayout for
 * the stored resizer, so the resize logic runs each time the view tree is laid out.
 */
package app.core;

import android.view.ViewTreeObserver;

public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardResizer sn;

    public LayoutChangeListener(SoftKeyboardResizer sn) {
        this.sn = sn;
    }

    @Override
    public void onGlobalLayout() {
        SoftKeyboardResizer.resizeOnLayout(this.sn);
    }
}
