/*
 * Adjusts the bottom padding of an activity's content when the soft keyboard appears or hides,
 * driven by global layout callbacks on the decor view. The constructor records the content child
 * (looking through a DrawerLayout to its first child), its original padding and the bar heights.
 * attach sets the soft-input mode and registers once, detach unregisters, and restorePadding puts
 * the original padding back. On each layout pass the helper compares the visible frame with the
 * target height and skips unchanged values. It pads when the keyboard counts as visible, notifies
 * the host's keyboard listener, and asks the host to refresh the bars once the keyboard hides.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 键盘弹起时修正内容布局的底部 padding
 */
public class SoftInputPaddingHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public View contentView;

    public View decorView;

    public View paddingTarget;

    public int paddingLeft = 0;

    public int paddingTop = 0;

    public int paddingRight = 0;

    public int paddingBottom = 0;

    /**
     * Last computed height difference. It starts at 0, so a first pass whose difference is also 0
     * returns early.
     */
    public int lastVisibleHeight;

    public int statusBarHeight;

    public int navBarHeight;

    public Window window;

    public Activity activity;

    public SystemBarHelper host;

    public boolean attached;

    public SoftInputPaddingHelper(SystemBarHelper host, Activity activity, Window window) {
        this.host = host;
        this.activity = activity;
        this.window = window;
        decorView = this.window.getDecorView();
        View content = decorView.findViewById(android.R.id.content);
        contentView = ((FrameLayout) content).getChildAt(0);
        if (contentView != null) {
            if (contentView instanceof DrawerLayout) {
                contentView = ((DrawerLayout) contentView).getChildAt(0);
            }
            if (contentView != null) {
                paddingLeft = contentView.getPaddingLeft();
                paddingTop = contentView.getPaddingTop();
                paddingRight = contentView.getPaddingRight();
                paddingBottom = contentView.getPaddingBottom();
            }
        }
        // With no content child, padding goes on the android.R.id.content frame itself, and the
        // host's padding values are used instead of saved ones.
        paddingTarget = (contentView != null) ? contentView : content;
        BarMetrics insets = new BarMetrics(this.activity);
        navBarHeight = insets.getNavigationBarHeight();
        statusBarHeight = insets.getStatusBarHeight();
    }

    public void attach(int softInputMode) {
        // Below KitKat, attach, restorePadding and detach all do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setSoftInputMode(softInputMode);
            // The flag stops the same listener from being registered twice; setSoftInputMode is
            // still applied on every call.
            if (!attached) {
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
                attached = true;
            }
        }
    }

    public void restorePadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && attached) {
            if (contentView != null) {
                paddingTarget.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                paddingTarget.setPadding(host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(), host.getPaddingBottom());
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Keyboard handling runs only when the host has bar params with keyboardEnable set.
        if (host == null || host.getBarParams() == null || !host.getBarParams().keyboardEnable) {
            return;
        }

        int contentHeightExceptSoftInput = SystemBarHelper.getBottomBarHeight(activity);

        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        // The target height minus the visible frame's bottom; for example a 2200 px target with
        // the frame ending at 1300 gives 900.
        int visibleHeight = paddingTarget.getHeight() - r.bottom;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;

        boolean isFullScreen = SystemBarHelper.checkFitsSystemWindows(window.getDecorView().findViewById(android.R.id.content));
        boolean isSoftInputVisible;
        if (isFullScreen) {
            // Full-screen case: subtract the bottom bar height and require the remainder to exceed
            // it, for example 900 - 126 = 774 > 126 counts as visible. No padding is changed on
            // this path.
            visibleHeight = visibleHeight - contentHeightExceptSoftInput;
            isSoftInputVisible = visibleHeight > contentHeightExceptSoftInput;
        } else {
            if (contentView != null) {
                if (host.getBarParams().supportActionBar) {
                    // Bar heights are added back according to supportActionBar and fits before the
                    // visibility test.
                    visibleHeight += statusBarHeight + navBarHeight;
                }
                if (host.getBarParams().fits) {
                    visibleHeight += navBarHeight;
                }

                isSoftInputVisible = visibleHeight > contentHeightExceptSoftInput;
                // Visible: saved bottom padding plus the height. Hidden: bottom padding becomes 0.
                int bottom = isSoftInputVisible ? paddingBottom + visibleHeight : 0;
                paddingTarget.setPadding(paddingLeft, paddingTop, paddingRight, bottom);
            } else {
                int bottom = host.getPaddingBottom();
                visibleHeight = visibleHeight - contentHeightExceptSoftInput;
                isSoftInputVisible = visibleHeight > contentHeightExceptSoftInput;
                // When visible, this gives (height - bar) + bar, the full height; otherwise the
                // host's bottom padding is kept.
                bottom = isSoftInputVisible ? visibleHeight + contentHeightExceptSoftInput : bottom;
                paddingTarget.setPadding(host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(), bottom);
            }
        }
        // Clamped only for the listener below; the padding has already been applied.
        if (visibleHeight < 0) {
            visibleHeight = 0;
        }

        if (host.getBarParams().keyboardListener != null) {
            host.getBarParams().keyboardListener.onKeyboardChange(isSoftInputVisible, visibleHeight);
        }

        // keyboard hidden: re-apply the bar settings
        if (!isSoftInputVisible && host.getBarParams().barHide != BarHideMode.FLAG_SHOW_BAR) {
            host.refreshBars();
        }
    }

    public void updateInsets(BarMetrics insets) {
        navBarHeight = insets.getNavigationBarHeight();
        // The navigation bar height is always updated, but the status bar height only while the
        // host reports the bar as visible.
        if (host != null && host.isBarVisible()) {
            statusBarHeight = insets.getStatusBarHeight();
        }
    }

    public void detach() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && attached) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Clearing the flag lets a later attach register the listener again.
            attached = false;
        }
    }
}
