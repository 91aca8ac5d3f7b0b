/*
 * Base activity that registers for the logout broadcast and closes itself when it arrives, unless
 * a subclass reports being the login page. Every setContentView overload re-applies status and
 * navigation bar styling through SystemBarStyler, using values from overridable hooks. On first
 * window focus it can pad a chosen view by the status bar height. Back presses and restarts are
 * forwarded to every BasicFragment in the support fragment manager. It also owns a lazily created
 * progress dialog.
 */
package com.lanvelia.global.basic;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.global.util.MachineUtil;

import app.core.AppContext;
import app.core.BroadcastActions;
import app.core.SystemBarStyler;

public abstract class BasicActivity extends AppCompatActivity {
    /**
     * Stays true until the window first loses focus; while it is true, each focus gain pads the
     * view from immerseWhichView.
     */
    public boolean mFirstFocus = true;
    public SystemBarStyler mImmersionBar;
    /**
     * Cleared on the first onPause and set back only through the setter, so subclasses can tell
     * the first resume from later ones.
     */
    public boolean mFirstOnResume = true;
    /**
     * Created on the first showProgressDialog call and kept for reuse after it is dismissed.
     */
    public Dialog mProgressDialo;
    // Closes every page except the login page when the broadcast arrives
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent yields a null action, and TextUtils.equals then returns false, so the
            // activity stays open.
            if (TextUtils.equals(BroadcastActions.ACTION_LOGOUT, intent != null ? intent.getAction() : null)
                    && !BasicActivity.this.isLoginPage()) {
                BasicActivity.this.finish();
            }
        }
    };

    /**
     * Runs after every setContentView overload. A status bar colour of 0 means the default colour
     * is kept. Dark font and dark navigation icons are set next, and init() is called only after
     * everything is configured.
     */
    private final void initImmersionBar() {
        if (isImmersionBarEnabled()) {
            this.mImmersionBar = SystemBarStyler.with(this);
            if (setStatusBarColor() != 0) {
                SystemBarStyler immersionBar = this.mImmersionBar;
                if (immersionBar != null) {
                    immersionBar.statusBarColor(setStatusBarColor());
                }
            }
            SystemBarStyler immersionBar2 = this.mImmersionBar;
            if (immersionBar2 != null) {
                immersionBar2.statusBarDarkFont(isStatusBarDarkFont());
                if (immersionBar2 != null) {
                    immersionBar2.navigationBarDarkIcon(isNavigationBarDarkIcon());
                    if (immersionBar2 != null) {
                        immersionBar2.init();
                    }
                }
            }
        }
    }

    public final void closeProgressDialog() {
        Dialog dialog = this.mProgressDialo;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final boolean getMFirstFocus() {
        return this.mFirstFocus;
    }

    public final boolean getMFirstOnResume() {
        return this.mFirstOnResume;
    }

    public final SystemBarStyler getMImmersionBar() {
        return this.mImmersionBar;
    }

    /**
     * Subclasses return the view to shift below the status bar; null skips the padding.
     */
    public View immerseWhichView() {
        return null;
    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Overriding this to return true keeps the page open when the logout broadcast arrives.
     */
    public boolean isLoginPage() {
        return false;
    }

    public boolean isNavigationBarDarkIcon() {
        return false;
    }

    public boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * super runs first, so the activity may already be finishing or popping its back stack when
     * the fragments are notified.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BasicFragment) {
                ((BasicFragment) fragment).onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastActions.ACTION_LOGOUT);
        // Registered on the application-wide LocalBroadcastManager. onDestroy unregisters it and
        // ignores any exception from that call.
        LocalBroadcastManager.getInstance(AppContext.getApplication()).registerReceiver(this.mReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(AppContext.getApplication()).unregisterReceiver(this.mReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mFirstOnResume = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BasicFragment) {
                ((BasicFragment) fragment).onActivityRestart();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            this.mFirstFocus = false;
        } else if (this.mFirstFocus && isImmersionBarEnabled()) {
            View view = immerseWhichView();
            if (view != null) {
                // Adds the status bar height to the existing top padding; for example, a top
                // padding of 10 and a bar height of 63 gives 73.
                view.setPadding(view.getPaddingStart(), view.getPaddingTop() + MachineUtil.getStateBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }

    /**
     * Returns the first child of the content frame, which is the view passed to setContentView, or
     * null if no content has been set yet.
     */
    public final View rootView() {
        View childAt;
        View findViewById = findViewById(android.R.id.content);
        if (findViewById != null && (findViewById instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) findViewById;
            if (viewGroup.getChildCount() > 0) {
                childAt = viewGroup.getChildAt(0);
                return childAt;
            }
        }
        childAt = null;
        return childAt;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        initImmersionBar();
    }

    /**
     * Hook for a colour value; 0 is treated as "no colour" by initImmersionBar.
     */
    public int setStatusBarColor() {
        return 0;
    }

    public final void setMFirstFocus(boolean firstFocus) {
        this.mFirstFocus = firstFocus;
    }

    public final void setMFirstOnResume(boolean firstOnResume) {
        this.mFirstOnResume = firstOnResume;
    }

    public final void setMImmersionBar(SystemBarStyler immersionBar) {
        this.mImmersionBar = immersionBar;
    }

    /**
     * Each call replaces the dialog content with a new ProgressBar before showing it.
     * closeProgressDialog only dismisses the dialog, so the same instance is reused.
     */
    public final void showProgressDialog() {
        if (this.mProgressDialo == null) {
            this.mProgressDialo = new Dialog(this, R.style.money_sdk_TransparentDialog);
        }
        Dialog dialog = this.mProgressDialo;
        if (dialog != null) {
            dialog.setContentView(new ProgressBar(this));
        }
        Dialog dialog2 = this.mProgressDialo;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initImmersionBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initImmersionBar();
    }
}
