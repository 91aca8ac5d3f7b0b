/*
 * Handles the confirm button of the LeaveDialog held by DialogShowListener. When the dialog has no
 * positive listener the dialog is simply dismissed; otherwise the listener gets the dialog and
 * dismissal is left to it.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final DialogShowListener dialogHolder;

    public final void onClick(View view) {
        // When a positive listener exists, this class does not dismiss the dialog itself.
        if (LeaveDialog.getPositiveListener(this.dialogHolder.dialog) == null) {
            this.dialogHolder.dialog.dismiss();
        } else {
            LeaveDialog.ButtonListener listener = LeaveDialog.getPositiveListener(this.dialogHolder.dialog);
            if (listener == null) {
                Intrinsics.throwNpe();
            }

            listener.onButtonClick(this.dialogHolder.dialog);
        }
    }

    public ConfirmClickListener(DialogShowListener dialogShowListener) {
        this.dialogHolder = dialogShowListener;
    }
}
