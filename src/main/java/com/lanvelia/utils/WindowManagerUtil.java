/*
 * Places a small image over the top activity when that activity's class is one of three listed
 * names, and takes it down later. showWindow checks the top activity, adds an ImageView through
 * that activity's window manager, and keeps the manager and view in static fields. removeView
 * reads those fields to remove the view and then clears them, so the two must be paired.
 * getWindowType separately picks a window type from the SDK level and an overlay permission.
 */
package com.lanvelia.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;

import app.core.AppConfig5;
import app.core.AppHelper;
import kotlin.collections.ArraysKt;

@SuppressLint("StaticFieldLeak")
public final class WindowManagerUtil {
    public static final WindowManagerUtil INSTANCE = new WindowManagerUtil();
    public static View mWindowChildView;
    public static WindowManager mWindowManager;
    /**
     * Fully qualified class names, matched exactly against the top activity's component class
     * name.
     */
    public static final String[] mRewardAdClassNames = new String[]{"com.qq.e.ads.PortraitADActivity", "com.qq.e.ads.LandscapeADActivity", "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity"};
    /**
     * Candidate window type values; showWindow uses only the first one.
     */
    public static final int[] types = new int[]{1, 2, 3, 4, 1000, 1001, 1002, 1003, 2000, 2001, 2002, 2003, 2005, 2006, 2007, 2014, 2008, 2009, 2010, 2011, 2012};

    public final String[] getMRewardAdClassNames() {
        return mRewardAdClassNames;
    }

    public final Activity getTopActivity() {
        AppConfig5 appStateManager = AppHelper.getConfig();
        return appStateManager.getTopActivity();
    }

    public final int[] getTypes() {
        return types;
    }

    /**
     * From API level 26 up, it returns 2038 without checking anything. Below that, the result
     * depends on whether the package holds the SYSTEM_ALERT_WINDOW permission.
     */
    public final int getWindowType(Context context) {
        int windowType;
        if (Build.VERSION.SDK_INT >= 26) {
            windowType = 2038;
        } else {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            windowType = this.hasSystemAlterWindowPermission(packageManager, packageName) ? 2002 : 2005;
        }

        return windowType;
    }

    public final boolean hasSystemAlterWindowPermission(PackageManager packageManager, String packageName) {
        return packageManager.checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packageName) == 0;
    }

    /**
     * The static fields are cleared even when removal throws or nothing was shown, so a second
     * call does nothing.
     */
    public final void removeView() {
        WindowManager windowManager = mWindowManager;
        if (windowManager != null && mWindowChildView != null && windowManager != null) {
            try {
                windowManager.removeViewImmediate(mWindowChildView);
            } catch (Exception e) {
                EliudLog.w("WindowManagerUtil", "removeView error : " + e.getMessage());
            }
        }

        mWindowManager = (WindowManager) null;
        mWindowChildView = (View) null;
    }

    public final void showWindow() {
        // Nothing is shown unless the current top activity is one of the listed classes.
        if (this.topActivityIsRewardAd()) {
            Activity topActivity = this.getTopActivity();
            WindowManager windowManager = topActivity.getWindowManager();
            // The first entry of types is used as the window type.
            this.showWindow(topActivity, windowManager, types[0]);
        }

    }

    public final boolean topActivityIsRewardAd() {
        Activity activity = this.getTopActivity();
        boolean isRewardAd = false;
        // A null top activity counts as not matching.
        if (activity != null) {
            ComponentName componentName = activity.getComponentName();
            String className = componentName.getClassName();
            isRewardAd = ArraysKt.contains(mRewardAdClassNames, className);
        }

        return isRewardAd;
    }

    /**
     * The parameter shadows the static field of the same name. The static is assigned only after
     * addView succeeds.
     */
    private final void showWindow(Activity activity, WindowManager mWindowManager, int type) {
        try {
            final ImageView view = new ImageView(activity.getApplicationContext());
            view.setImageResource(R.drawable.btn_download_app);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = type;
            params.flags = 16;
            params.format = 1;
            params.alpha = 1.0F;
            params.gravity = 8388659;
            params.width = MachineUtil.dp2px(170.0F);
            params.height = MachineUtil.dp2px(39.0F);
            // x is half the screen width minus 85 dp, half of the 170 dp width. For a 1080 px wide
            // screen at 3x density, x = 540 - 255 = 285. y puts the view's top 139 dp above the
            // screen height, so its 39 dp height ends 100 dp above it.
            params.x = MachineUtil.getScreenWidth() / 2 - MachineUtil.dp2px(85.0F);
            params.y = MachineUtil.getScreenHeight() - MachineUtil.dp2px(139.0F);
            // If addView throws, the static fields keep their earlier values and only a warning is
            // logged.
            mWindowManager.addView(view, params);
            WindowManagerUtil.mWindowManager = mWindowManager;
            mWindowChildView = view;
            EliudLog.w("WindowManagerUtil", "showWindow success");
        } catch (Exception e) {
            EliudLog.w("WindowManagerUtil", "showWindow error : " + e.getMessage());
        }

    }
}
