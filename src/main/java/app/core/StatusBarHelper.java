/*
 * Configures an Activity's status bar according to the API level. On 23 and above with lightMode,
 * it sets one set of system UI flags and status bar colour 0. On 21 and above otherwise, it sets
 * another set of flags and colour 0. On 19 and 20, it adds a window flag and removes a
 * status-bar-height view at the top of the content. Below 19 nothing changes.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class StatusBarHelper {
    public Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper of(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public final void applyTranslucentFlag() {
        this.activity.getWindow().addFlags(67108864);
        ViewGroup contentView = (ViewGroup) this.activity.findViewById(android.R.id.content);
        View statusView = contentView.getChildAt(0);
        // The first child is removed only if its height equals the status bar height. A child with
        // no layout params or another height is kept. If the height lookup returns 0, a
        // zero-height first child also matches.
        if (!(statusView == null || statusView.getLayoutParams() == null || statusView.getLayoutParams().height != getStatusBarHeight())) {
            contentView.removeView(statusView);
        }
        // The first child is read again after the possible removal, so fitsSystemWindows is
        // cleared on whichever view is now first.
        if (contentView.getChildAt(0) != null) {
            ViewCompat.setFitsSystemWindows(contentView.getChildAt(0), false);
        }
    }

    @TargetApi(21)
    public final void applyLightStatusBarLollipop() {
        Window window = this.activity.getWindow();
        window.getDecorView().setSystemUiVisibility(1280);
        window.setStatusBarColor(0);
    }

    @RequiresApi(api = 23)
    public final void applyLightStatusBarMarshmallow() {
        Window window = this.activity.getWindow();
        window.getDecorView().setSystemUiVisibility(9216);
        window.setStatusBarColor(0);
    }

    public void applyStatusBar(boolean lightMode) {
        // lightMode matters only on 23 and above. On 21 and 22 it is ignored and the Lollipop
        // branch runs either way.
        if (Build.VERSION.SDK_INT >= 23 && lightMode) {
            applyLightStatusBarMarshmallow();
        } else if (Build.VERSION.SDK_INT >= 21) {
            applyLightStatusBarLollipop();
        } else if (Build.VERSION.SDK_INT >= 19) {
            applyTranslucentFlag();
        }
    }

    public final int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimen by name. When it is not found,
        // getIdentifier returns 0 and the height is reported as 0.
        int resourceId = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? this.activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
