/*
 * Closes a privacy policy dialog when clicked and then tells that dialog's listener, if one is
 * set.
 */
package app.core;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public DismissClickListener(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so the listener runs after it is already closed.
        dialog.dismiss();
        if (PrivacyPolicyDialog.getListener(dialog) != null) {
            PrivacyPolicyDialog.getListener(dialog).onButtonClicked();
        }
    }
}
