/*
 * Leave-button handler for the turntable's exit dialog. It records the
 * "wheel_backdialog_leaveclick" stat event, then finishes the TurntableFragment.
 */
package app.core;

import com.lanvelia.stat.StatUtil;
import com.lanvelia.turntable.TurntableFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TurntableLeaveListener implements LeaveDialog.ButtonListener {
    public final TurntableFragment fragment;

    public TurntableLeaveListener(TurntableFragment turntableFragment) {
        this.fragment = turntableFragment;
    }

    @Override
    public void onButtonClick(LeaveDialog leaveDialog) {
        // Throws when the dialog is null, before anything is recorded.
        Intrinsics.checkParameterIsNotNull(leaveDialog, "dialog");
        StatUtil.get().record("wheel_backdialog_leaveclick");
        this.fragment.finish();
    }
}
