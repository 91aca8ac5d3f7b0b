/*
 * Dialog button handler that turns the lock-screen setting off, records a close stat and finishes
 * the fragment's activity.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanvelia.screen.LockRightFragment;
import com.lanvelia.stat.StatUtil;

public final class LockRightCloseListener implements DialogInterface.OnClickListener {
    public final LockRightFragment fragment;

    public LockRightCloseListener(LockRightFragment lockRightFragment) {
        this.fragment = lockRightFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsStore.INSTANCE.setLockScreen(false);
        StatUtil.get().record("locker_more_close");
        // getActivity returns null once the fragment is detached; in that case only the setting
        // and the stat change.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
