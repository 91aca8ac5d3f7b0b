/*
 * Close handler for PopupDialog.
 */
package app.core;

import android.view.View;

public class DismissClickListener5 implements View.OnClickListener {
    public final PopupDialog dialog;

    public DismissClickListener5(PopupDialog popupDialog) {
        this.dialog = popupDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before, and regardless of, forwarding the click to an optional
        // close listener, which receives the same view.
        this.dialog.dismiss();
        if (PopupDialog.getCloseClickListener(this.dialog) != null) {
            PopupDialog.getCloseClickListener(this.dialog).onClick(view);
        }
    }
}
