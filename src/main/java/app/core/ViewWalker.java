/*
 * Walks a container's view tree and changes clickability for user ids 18 and 17 when isUnlock is
 * true and the group tag is "open". applyState must run first. It caches every descendant in
 * childViews, then either strips touch and click from the first LinearLayout with three children
 * and from those children (id 18), or makes the first 40dp square view unclickable (id 17).
 * highlightSquareViews later makes that first square view clickable again for id 17; until
 * applyState has cached views, it does nothing.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewWalker extends AdContainerHelper {
    public final Context context;
    public final ViewGroup container;
    public List<View> childViews;

    public ViewWalker(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public final void disableTouchAndClick(View view) {
        // Listeners are cleared and clickable is set to false, so the view no longer handles taps.
        view.setOnTouchListener(null);
        view.setOnClickListener(null);
        view.setClickable(false);
    }

    public void highlightSquareViews(String userId) {
        if (childViews == null) {
            return;
        }
        if (!"17".equals(userId)) {
            return;
        }

        // Only the first 40dp square view gets its clicks back
        for (View view : childViews) {
            // Matches compare laid-out pixel sizes with 40dp converted by DeviceUtils; views not
            // yet measured are 0x0 and do not match a nonzero size.
            if (view.getHeight() == view.getWidth() && view.getWidth() == DeviceUtils.dpToPx(context, 40.0F)) {
                view.setClickable(true);
                break;
            }
        }
    }

    public void applyState(String userId, String groupTag, boolean isUnlock) {
        if (!isUnlock) return;
        if (!"open".equals(groupTag)) return;
        // The cached list is rebuilt on each call that passes both checks; calls that return early
        // keep the previous list.
        childViews = collectChildViews(container);
        if ("18".equals(userId)) {
            for (View view : childViews) {
                if (view instanceof LinearLayout) {
                    LinearLayout layout = (LinearLayout) view;
                    // Only the first LinearLayout with exactly three children is changed; views
                    // nested below those three children are left alone.
                    if (layout.getChildCount() == 3) {
                        disableTouchAndClick(view);
                        for (int i = 0; i < layout.getChildCount(); i++) {
                            View child = layout.getChildAt(i);
                            disableTouchAndClick(child);
                        }
                        break;
                    }
                }
            }
        } else if ("17".equals(userId)) {
            for (View view : childViews) {
                if (view.getHeight() == view.getWidth() && view.getWidth() == DeviceUtils.dpToPx(context, 40.0F)) {
                    view.setClickable(false);
                    break;
                }
            }
        }
    }

    /**
     * Depth-first pre-order: each child is added before its own descendants. ViewStubs are skipped
     * along with anything under them. The parent itself is not included, and a view that is not a
     * ViewGroup yields an empty list.
     */
    public final List<View> collectChildViews(View parent) {
        List<View> list = new ArrayList<>();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!(child instanceof ViewStub)) {
                    list.add(child);
                    list.addAll(collectChildViews(child));
                }
            }
        }
        return list;
    }
}
