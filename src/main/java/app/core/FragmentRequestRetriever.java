/*
 * Gives each activity one headless fragment, looked up by a tag built from a fixed prefix and the
 * activity's toString, and returns the ImmersionHelper obtained from it. Support activities use
 * the support FragmentManager and SupportRequestManagerFragment; others use the platform manager
 * and BarRequestFragment. Because commitAllowingStateLoss does not add the fragment at once, each
 * newly created fragment is also kept in a per-manager pending map. Repeated calls made before the
 * commit lands therefore find the same instance. A main-thread message queued after the commit
 * removes that entry.
 */
package app.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.gyf.immersionbar.SupportRequestManagerFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentRequestRetriever implements Handler.Callback {

    public String tagPrefix;

    /**
     * Main thread handler to handle cleaning up pending fragment maps.
     */
    public Handler handler;
    /**
     * Pending adds for BarRequestFragments.
     */
    public final Map<FragmentManager, BarRequestFragment> fragmentManagers = new HashMap<>();
    /**
     * Pending adds for SupportRequestManagerFragments.
     */
    public final Map<android.support.v4.app.FragmentManager, SupportRequestManagerFragment> supportFragmentManagers =
            new HashMap<>();

    /**
     * Holder class defers creating the singleton until getInstance is first called; class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        public static final FragmentRequestRetriever INSTANCE = new FragmentRequestRetriever();

        public static FragmentRequestRetriever getInstance(){
            return INSTANCE;
        }
    }

    public static FragmentRequestRetriever getInstance(){
        return Holder.getInstance();
    }

    public FragmentRequestRetriever() {
        tagPrefix = ImmersionHelper.class.getName();
        // Bound to the main looper, so pending-map cleanup runs on the main thread whichever
        // thread posts the message.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Throws NullPointerException for a null activity; otherwise a FragmentActivity is routed to
     * the support overloads.
     */
    public ImmersionHelper get(Activity activity) {
        checkNotNull(activity, "activity is null");
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            android.support.v4.app.FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            return getOrCreateFragment(fragmentManager, tagPrefix + activity.toString()).a(activity);
        } else {
            FragmentManager fragmentManager = activity.getFragmentManager();
            return getOrCreateFragment(fragmentManager, tagPrefix + activity.toString()).getHelper(activity);
        }
    }

    public final BarRequestFragment getOrCreateFragment(final FragmentManager fm, final String tag) {
        return getOrCreateFragment(fm, tag, false);
    }

    /**
     * Lookup order is the manager by tag, then the pending map, then creation. With isClean true
     * nothing is created: an existing or pending fragment is removed in a new transaction, and
     * null is returned either way.
     */
    public final BarRequestFragment getOrCreateFragment(final FragmentManager fm, final String tag, boolean isClean) {
        BarRequestFragment current = (BarRequestFragment) fm.findFragmentByTag(tag);
        if (current == null) {
            current = fragmentManagers.get(fm);
            if (current == null) {
                if (isClean) {
                    return null;
                }
                current = new BarRequestFragment();
                // Recorded before committing, so a second call made before the transaction
                // executes finds this instance instead of adding another.
                fragmentManagers.put(fm, current);
                fm.beginTransaction().add(current, tag).commitAllowingStateLoss();
                // The pending entry is dropped once the main thread handles this message
                handler.obtainMessage(1, fm).sendToTarget();
            }
        }
        if (isClean) {
            fm.beginTransaction().remove(current).commitAllowingStateLoss();
            return null;
        }

        return current;
    }

    public final SupportRequestManagerFragment getOrCreateFragment(
            final android.support.v4.app.FragmentManager fm, final String tag) {
        return getOrCreateFragment(fm, tag, false);
    }

    /**
     * Same flow as the platform overload, with its own pending map and message code 2.
     */
    public final SupportRequestManagerFragment getOrCreateFragment(
            final android.support.v4.app.FragmentManager fm, final String tag, boolean isClean) {
        SupportRequestManagerFragment current = (SupportRequestManagerFragment) fm.findFragmentByTag(tag);
        if (current == null) {
            current = supportFragmentManagers.get(fm);
            if (current == null) {
                if (isClean) {
                    return null;
                }
                current = new SupportRequestManagerFragment();
                supportFragmentManagers.put(fm, current);
                fm.beginTransaction().add(current, tag).commitAllowingStateLoss();
                // The pending entry is dropped once the main thread handles this message
                handler.obtainMessage(2, fm).sendToTarget();
            }
        }
        if (isClean) {
            fm.beginTransaction().remove(current).commitAllowingStateLoss();
            return null;
        }
        return current;
    }

    /**
     * Returning false for unknown codes lets the Handler fall back to its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // 1: remove a pending android.app.FragmentManager entry
        // 2: remove a pending android.support.v4.app.FragmentManager entry
        boolean handled = true;
        switch (msg.what) {
            case 1:
                FragmentManager fm = (FragmentManager) msg.obj;
                fragmentManagers.remove(fm);
                break;
            case 2:
                android.support.v4.app.FragmentManager supportFm = (android.support.v4.app.FragmentManager) msg.obj;
                supportFragmentManagers.remove(supportFm);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Throws with the given message instead of returning, so callers can use the argument directly
     * afterwards.
     */
    public static <T> void checkNotNull(@Nullable T obj, @NonNull String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
}
