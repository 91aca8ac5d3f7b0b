/*
 * Click handler that dismisses the ConfirmDialog it holds; the clicked view is ignored.
 */
package app.core;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogDismissListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
