/*
 * Base support fragment that reports user visibility through onVisibilityChanged by combining
 * lifecycle events with setUserVisibleHint. onResume and onStop report true and false only while
 * the hint is set, and hint changes are forwarded only after the first onResume, which
 * notYetResumed tracks. The four startActivity overloads drop the request with a warning log when
 * the fragment has no activity, and getAvailableActivity also rejects an activity that is
 * finishing or destroyed. Lifecycle logs use the concrete subclass's simple name as their tag.
 */
package com.elrivel.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanvelia.global.util.EliudLog;

import java.util.HashMap;

public abstract class BasicFragment extends Fragment {
    public final String tag = getClass().getSimpleName();
    /**
     * Cleared on the first onResume and never set back, so later hint changes are reported even
     * while the fragment is stopped.
     */
    public boolean notYetResumed = true;

    /**
     * Only cleared here, in onDestroyView; nothing in this class fills it.
     */
    public HashMap viewCache;

    public void onDestroy() {
        super.onDestroy();
        EliudLog.d(tag, "onDestroy--------");
    }

    public void onDestroyView() {
        super.onDestroyView();
        EliudLog.d(tag, "onDestroyView--------");
        _$_clearFindViewByIdCache();
    }

    public void onDetach() {
        super.onDetach();
        EliudLog.d(tag, "onDetach--------");
    }

    public void onResume() {
        super.onResume();
        boolean visible = false;
        notYetResumed = false;
        if (getUserVisibleHint()) {
            visible = true;
        }
        if (visible) {
            onVisibilityChanged(true);
        }
    }

    public void onStop() {
        super.onStop();
        // Mirrors onResume: a fragment whose hint is false reported nothing on resume and reports
        // nothing on stop.
        if (getUserVisibleHint()) {
            onVisibilityChanged(false);
        }
        EliudLog.d(tag, "onStop--------");
    }

    public void onVisibilityChanged(boolean visible) {
        EliudLog.v(tag, "onVisibilityChanged " + visible);
    }


    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!notYetResumed) {
            // Before the first resume a hint change is neither reported nor logged; a true hint
            // set then is reported by onResume instead.
            onVisibilityChanged(isVisibleToUser);
            EliudLog.d(tag, "setUserVisibleHint--------" + isVisibleToUser);
        }
    }

    public void startActivity(Intent intent) {
        if (getActivity() == null) {
            EliudLog.w(tag, "startActivity: activity is null");
        } else {
            super.startActivity(intent);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (getActivity() == null) {
            EliudLog.w(tag, "startActivity: activity is null");
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivity(Intent intent, Bundle options) {
        if (getActivity() == null) {
            EliudLog.w(tag, "startActivity: activity is null");
        } else {
            super.startActivity(intent, options);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (getActivity() == null) {
            EliudLog.w(tag, "startActivity: activity is null");
        } else {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final Activity getAvailableActivity() {
        Activity it = getActivity();
        if (it != null) {
            // isDestroyed exists from API 17, so older devices check isFinishing alone; a
            // finishing or destroyed activity yields null, just as a detached fragment does.
            return (it.isFinishing() || (Build.VERSION.SDK_INT >= 17 && it.isDestroyed())) ? null : it;
        }
        return null;
    }
}
