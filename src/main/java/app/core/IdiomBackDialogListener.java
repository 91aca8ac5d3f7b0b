/*
 * Button handler for the idiom screen's leave dialog: records the idiom_backdialog_conclick
 * statistic, then dismisses the dialog.
 */
package app.core;

import com.lanvelia.stat.StatUtil;
import kotlin.jvm.internal.Intrinsics;

public final class IdiomBackDialogListener implements LeaveDialog.ButtonListener {
    @Override
    public void onButtonClick(LeaveDialog dialog) {
        // A null dialog throws here, before anything is recorded.
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");

        StatUtil.get().record("idiom_backdialog_conclick");
        dialog.dismiss();
    }
}
