/*
 * Requests runtime permissions with a callback. requestPermissions first checks each permission
 * with ContextCompat and answers at once when all are held. Otherwise it adds a RequestFragment to
 * the activity's framework FragmentManager; the fragment asks the system in onCreate, forwards the
 * result to the callback, then removes itself.
 */
package com.lanvelia.global.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission requests with a callback: permissions already held are answered at once,
 * others are asked through a headless fragment that hands the result on.
 */
public final class PermissionUtil {

    /**
     * Receives the permissions asked for and their grant results.
     */
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(String[] permissions, int[] grantResults);
    }

    private static final String TAG = "PermissionUtil";

    private PermissionUtil() {
    }

    /**
     * True when every result is PERMISSION_GRANTED (and there is at least one).
     */
    public static boolean isGranted(int[] grantResults) {
        // An empty array is not counted as granted, so a call with zero permissions still goes
        // through the fragment.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String permission, OnRequestPermissionsResultCallback callback) {
        requestPermissions(activity, new String[]{permission}, callback);
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, OnRequestPermissionsResultCallback callback) {
        // getActivity() is null once the fragment is detached, and the check below then returns
        // without calling back.
        requestPermissions(fragment.getActivity(), permissions, callback);
    }

    public static void requestPermissions(Activity activity, String[] permissions, OnRequestPermissionsResultCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
        }
        if (isGranted(results)) {
            if (callback != null) {
                callback.onRequestPermissionsResult(permissions, results);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, instead of throwing.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that asks once and removes itself when the answer comes.
     */
    public static final class RequestFragment extends android.app.Fragment {
        /**
         * These are set directly before the fragment is added, not kept in its arguments. A
         * fragment the system recreates therefore has them null.
         */
        String[] permissions;
        OnRequestPermissionsResultCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // With nothing to ask, as in a recreated instance, the fragment removes itself
                // without asking or calling back.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            // Results are forwarded as the system gave them. A null callback only skips the
            // notice, and the fragment still removes itself.
            if (callback != null) {
                callback.onRequestPermissionsResult(perms, grantResults);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
