/*
 * Accessibility delegate that swallows click and long-click actions and passes every other action
 * to the default handling. The layout argument is not kept.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.mob68.ad.FullscreenVideoLayout;

public class FullscreenAccessibilityDelegate extends View.AccessibilityDelegate {

    public FullscreenAccessibilityDelegate(FullscreenVideoLayout fullscreenVideoLayout) {
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        if (i == AccessibilityNodeInfo.ACTION_CLICK || i == AccessibilityNodeInfo.ACTION_LONG_CLICK) {
            // Returning true tells the accessibility service the action succeeded, although the
            // view never performs it.
            return true;
        }
        return super.performAccessibilityAction(view, i, bundle);
    }
}
