/*
 * Click handler that dismisses an UploadStepHintDialog and then forwards the click to the listener
 * held by the dialog, if one is set.
 */
package app.core;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final UploadStepHintDialog dialog;

    public DialogClickListener(UploadStepHintDialog uploadStepHintDialog) {
        this.dialog = uploadStepHintDialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first means the dialog closes even when no listener is set or the listener
        // throws.
        this.dialog.dismiss();
        View.OnClickListener clickListener = UploadStepHintDialog.getListener(this.dialog);
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
