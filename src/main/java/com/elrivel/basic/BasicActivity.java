/*
 * Base activity that tracks foreground and window-focus state and lets subclasses tune status-bar
 * styling through overridable hooks. initImmersionBar reads isImmersionBarEnabled,
 * isStatusBarDarkFont and isNavigationBarDarkIcon. By default styling is on, with light font and
 * icons and no padded view. On a focus gain before any focus loss, the view returned by
 * immerseWhichView gets the status bar height added to its top padding. Fragment callbacks are
 * dispatched only after the superclass has handled the back press or restart.
 */
package com.elrivel.basic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.lanvelia.global.util.MachineUtil;

import app.core.LocalEventReceiver;
import app.core.StatusBarStyler;

/**
 * Base activity. It styles the status bar after every setContentView and forwards back and restart
 * events to lanvelia fragments.
 */
public abstract class BasicActivity extends AppCompatActivity {
    /**
     * Null until the first setContentView, and it stays null when isImmersionBarEnabled returns
     * false.
     */
    public StatusBarStyler immersionBar;
    /**
     * True after onResume and false after onPause; it starts true, before the first resume.
     */
    public boolean isForeground = true;
    /**
     * Starts true and is only ever cleared here, so after the first focus loss no later focus gain
     * pads the view again.
     */
    public boolean windowFocused = true;
    public final LocalEventReceiver localReceiver = new LocalEventReceiver();

    public final void initImmersionBar() {
        if (isImmersionBarEnabled()) {
            // Each setContentView call creates a new styler, which replaces the previous one in
            // immersionBar.
            immersionBar = StatusBarStyler.forActivity(this);
            StatusBarStyler bar = immersionBar;
            if (bar != null) {
                bar.setStatusBarDarkFont(isStatusBarDarkFont());
                bar.setNavigationBarDarkIcon(isNavigationBarDarkIcon());
                bar.apply();
            }
        }
    }

    public void onBackPressed() {
        // Fragments are notified after the superclass handles the press, which may already have
        // finished the activity.
        super.onBackPressed();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (Fragment basicFragment : supportFragmentManager.getFragments()) {
            // Only lanvelia BasicFragment instances get the callback. com.elrivel.basic.BasicFragment
            // is a different class and is skipped.
            if (basicFragment instanceof com.lanvelia.global.basic.BasicFragment) {
                ((com.lanvelia.global.basic.BasicFragment) basicFragment).onBackPressed();
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, so the rest of destruction still runs.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        } catch (Exception ignored) {
        }
    }

    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    public void onRestart() {
        super.onRestart();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (Fragment basicFragment : supportFragmentManager.getFragments()) {
            if (basicFragment instanceof com.lanvelia.global.basic.BasicFragment) {
                ((com.lanvelia.global.basic.BasicFragment) basicFragment).onActivityRestart();
            }
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            windowFocused = false;
        } else if (windowFocused && isImmersionBarEnabled()) {
            View container = immerseWhichView();
            if (container != null) {
                // Padding is added to the current values: e.g. a top padding of 10 with a status
                // bar height of 24 becomes 34.
                container.setPadding(container.getPaddingStart(), container.getPaddingTop() + MachineUtil.getStateBarHeight(), container.getPaddingRight(), container.getPaddingBottom());
            }
        }
    }

    public void setContentView(View view) {
        super.setContentView(view);
        initImmersionBar();
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        initImmersionBar();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initImmersionBar();
    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    public View immerseWhichView() {
        // Null by default, so no padding is applied unless a subclass returns a view.
        return null;
    }

    public boolean isStatusBarDarkFont() {
        return false;
    }

    public boolean isNavigationBarDarkIcon() {
        return false;
    }
}
