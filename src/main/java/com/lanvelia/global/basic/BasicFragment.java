/*
 * Base fragment that turns resume, stop and user-visible-hint changes into one onVisibilityChanged
 * callback and logs lifecycle steps under the subclass name. Calls that need the host activity go
 * through getAvailableActivity, which refuses a missing, finishing or destroyed activity, so they
 * do nothing instead of failing. The startActivity overloads log a warning instead of starting
 * anything when the fragment is detached. BasicActivity drives onBackPressed and
 * onActivityRestart.
 */
package com.lanvelia.global.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.lanvelia.global.util.EliudLog;

public abstract class BasicFragment extends Fragment {
    /**
     * Stays true until the first onResume, so hint changes made before then do not trigger
     * onVisibilityChanged.
     */
    public boolean firstTimeSetUserVisibleHint = true;
    /**
     * Taken from the runtime class, so log lines name the concrete subclass.
     */
    public final String TAG;

    public BasicFragment() {
        String simpleName = getClass().getSimpleName();
        this.TAG = simpleName;
    }

    public final void finish() {
        Activity availableActivity = getAvailableActivity();
        if (availableActivity != null) {
            availableActivity.finish();
        }
    }

    public final Activity getAvailableActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing()) {
            return null;
        }
        // isDestroyed exists only from API 17, so older devices rely on the finishing check alone.
        if (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed()) {
            return activity;
        }
        return null;
    }

    public final String getTAG() {
        return this.TAG;
    }

    public void onActivityRestart() {
    }

    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EliudLog.d(this.TAG, "onDestroy--------");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EliudLog.d(this.TAG, "onDestroyView--------");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EliudLog.d(this.TAG, "onDetach--------");
    }

    /**
     * Ends the first-time suppression, then reports visible only if the hint is set; onStop
     * reports invisible under the same condition, so the two calls pair up.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.firstTimeSetUserVisibleHint = false;
        if (this.getUserVisibleHint()) {
            this.onVisibilityChanged(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.getUserVisibleHint()) {
            this.onVisibilityChanged(false);
        }
        EliudLog.d(this.TAG, "onStop--------");
    }

    public void onVisibilityChanged(boolean visible) {
        EliudLog.v(this.TAG, "onVisibilityChanged " + visible);
    }

    /**
     * Both setResult overloads are silently dropped when no usable activity is available.
     */
    public final void setResult(int resultCode) {
        Activity availableActivity = getAvailableActivity();
        if (availableActivity != null) {
            availableActivity.setResult(resultCode);
        }
    }

    public final void setResult(int resultCode, Intent intent) {
        Activity availableActivity = getAvailableActivity();
        if (availableActivity != null) {
            availableActivity.setResult(resultCode, intent);
        }
    }

    public final void setTitle(CharSequence charSequence) {
        Activity availableActivity = getAvailableActivity();
        if (availableActivity != null) {
            availableActivity.setTitle(charSequence);
        }
    }

    public final void setTitle(@StringRes int resId) {
        Activity availableActivity = getAvailableActivity();
        if (availableActivity != null) {
            availableActivity.setTitle(resId);
        }
    }

    /**
     * After the first resume, every hint change is forwarded, including repeated identical values.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!this.firstTimeSetUserVisibleHint) {
            onVisibilityChanged(isVisibleToUser);
            EliudLog.d(this.TAG, "setUserVisibleHint--------" + isVisibleToUser);
        }
    }

    /**
     * Fragment.startActivity throws IllegalStateException when the fragment is not attached; this
     * check, repeated in all four overloads, logs a warning instead.
     */
    @Override
    public void startActivity(Intent intent) {
        if (getActivity() == null) {
            EliudLog.w(this.TAG, "startActivity: activity is null");
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (getActivity() == null) {
            EliudLog.w(this.TAG, "startActivity: activity is null");
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {
        if (getActivity() == null) {
            EliudLog.w(this.TAG, "startActivity: activity is null");
        } else {
            super.startActivity(intent, bundle);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        if (getActivity() == null) {
            EliudLog.w(this.TAG, "startActivity: activity is null");
        } else {
            super.startActivityForResult(intent, requestCode, bundle);
        }
    }
}
