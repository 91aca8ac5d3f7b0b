/*
 * Accessibility delegate that reports click and long-click actions from accessibility services as
 * handled without performing them, while every other action takes the default path.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.mob68.ad.FullscreenVideoLayout;

public class ClickGuardDelegate extends View.AccessibilityDelegate {

    public ClickGuardDelegate(FullscreenVideoLayout owner) {
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // 拦截无障碍点击和长按动作
        if (action == AccessibilityNodeInfo.ACTION_CLICK
                || action == AccessibilityNodeInfo.ACTION_LONG_CLICK) {
            // Returning true tells the accessibility framework that the action succeeded, even
            // though the view never sees it.
            return true;
        }
        return super.performAccessibilityAction(view, action, arguments);
    }
}
