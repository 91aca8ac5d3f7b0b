/*
 * Close-button handler that dismisses the dialog first and then notifies the dialog's close
 * listener, if one is set.
 */
package app.core;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final CloseDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        // When no listener is set, the dialog is simply left dismissed.
        CloseDialog.CloseListener listener = CloseDialog.getListener(this.dialog);
        if (listener != null) {
            listener.onCloseClick();
        }

    }

    public DialogCloseListener(CloseDialog dialog) {
        this.dialog = dialog;
    }
}
