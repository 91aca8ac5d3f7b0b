/*
 * Stateless dialog click handler that closes the dialog it is attached to and records a cancel
 * statistic. The single INSTANCE can be shared by many dialogs.
 */
package app.core;

import com.lanvelia.stat.StatUtil;

public final class LockerCancelListener implements android.content.DialogInterface.OnClickListener {

    public static final LockerCancelListener INSTANCE = new LockerCancelListener();

    public LockerCancelListener() {
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // Recorded even when dialogInterface is null.
        StatUtil.get()
                .record("locker_more_cancel");
    }
}
