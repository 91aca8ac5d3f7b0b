/*
 * Confirm-button click handler for a PopupDialog: it dismisses the dialog first and then forwards
 * the clicked view to the dialog's confirm listener if one is set.
 */
package app.core;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {
    public final PopupDialog dialog;

    public DismissOnClickListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (PopupDialog.getConfirmClickListener(dialog) != null) {
            PopupDialog.getConfirmClickListener(dialog).onClick(view);
        }
    }
}
