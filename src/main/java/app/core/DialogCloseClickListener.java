/*
 * Close-button handler for LotteryResultDialog: it dismisses the dialog first, then forwards the
 * same clicked view to the dialog's own click listener if one is set.
 */
package app.core;

import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final LotteryResultDialog dialog;

    public DialogCloseClickListener(LotteryResultDialog lotteryResultDialog) {
        this.dialog = lotteryResultDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        View.OnClickListener clickListener = LotteryResultDialog.getClickListener(this.dialog);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
