/*
 * Keeps the activity's content view sized to the visible window area. The constructor registers a
 * global layout listener on the first child of the content frame. The view tree observer then
 * holds the instance, so attach need not keep it. On each layout pass, resizeContent recomputes
 * the visible height with computeVisibleHeight and, when it differs from the last applied height,
 * sets the child's layout height and requests layout.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {

    public Activity activity;

    public View contentView;

    /**
     * Starts at 0, so the first layout pass with a nonzero height always applies a size.
     */
    public int lastHeight;

    public FrameLayout.LayoutParams contentParams;

    public SoftKeyboardResizer(Activity activity) {
        this.activity = activity;
        // The content frame must already have a child. Otherwise contentView is null and the
        // listener registration throws.
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = frameLayout.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resizeOnLayout(SoftKeyboardResizer.this);
                    }
                });

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void resizeOnLayout(SoftKeyboardResizer resizer) {
        resizer.resizeContent();
    }

    public static void attach(Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    /**
     * On API 19 and above, the decor frame's top is added to the content's visible height. With a
     * top of 60 and a visible frame from 60 to 1860, the result is 60 + 1800 = 1860; below 19 it
     * is 1800.
     */
    public final int computeVisibleHeight() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        final int statusBarHeight = r.top;

        Rect contentRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentRect);
        if (Build.VERSION.SDK_INT >= 19) {
            return statusBarHeight + (contentRect.bottom - contentRect.top);
        } else {
            return contentRect.bottom - contentRect.top;
        }
    }

    public final void resizeContent() {
        int height = computeVisibleHeight();
        // Skipping unchanged heights matters because requestLayout triggers another global layout
        // pass, which calls back into this method.
        if (height != lastHeight) {

            int displayHeight;
            // Below API 19, the frame top is subtracted from height.
            if (Build.VERSION.SDK_INT < 19) {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                displayHeight = height - rect.top;
            } else {
                displayHeight = height;
            }

            // a difference above a quarter of the display height shrinks the content
            int heightDifference = displayHeight - height;
            // On API 19 and above, displayHeight equals height, so the difference is 0 and the
            // else branch sets the height to that value, for example 1860.
            if (heightDifference > (displayHeight / 4)) {
                contentParams.height = displayHeight - heightDifference;
            } else {
                contentParams.height = displayHeight;
            }
            contentView.requestLayout();
            // Recorded only after a resize, so the next pass compares against the height just
            // applied.
            lastHeight = height;
        }
    }

}
