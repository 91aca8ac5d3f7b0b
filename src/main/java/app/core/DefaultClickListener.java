/*
 * Dismisses its dialog whichever view the listener is attached to; the clicked view is ignored.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was made for.
 */
public final class DefaultClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DefaultClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
