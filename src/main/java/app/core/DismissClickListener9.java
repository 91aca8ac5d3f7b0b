/*
 * Click handler for the privacy dialog's cancel path: it closes the dialog first, then tells the
 * dialog's listener about the cancel.
 */
package app.core;

import android.view.View;

public class DismissClickListener9 implements View.OnClickListener {

    public final PrivacyPolicyDialog dialog;

    public DismissClickListener9(final PrivacyPolicyDialog privacyPolicyDialog) {
        dialog = privacyPolicyDialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        // The listener is read through the static accessor, and onCancel is skipped when no
        // listener is set.
        if (PrivacyPolicyDialog.getListener(dialog) != null) {
            PrivacyPolicyDialog.getListener(dialog).onCancel();
        }
    }
}
