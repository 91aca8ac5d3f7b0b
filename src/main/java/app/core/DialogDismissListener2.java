/*
 * Forwards a dialog's dismissal to the DialogListener of its AwardDialog. The listener is looked
 * up on each dismissal, so one set after construction is used, and nothing happens when none is
 * set.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public DialogDismissListener2(AwardDialog dialog) {
        this.awardDialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AwardDialog.DialogListener dismissListener = awardDialog.getDismissListener();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final AwardDialog awardDialog;
}
