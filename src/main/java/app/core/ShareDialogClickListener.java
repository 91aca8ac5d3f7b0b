/*
 * Only dismisses the AwardDialog. Because the claim sits in the dialog's dismiss listener, any
 * other way of dismissing the dialog runs it too.
 */
package app.core;

import android.view.View;

/**
 * Click on the prize-fragment dialog's claim area: closes the dialog, whose dismiss listener goes
 * on to claim the fragment.
 */
public final class ShareDialogClickListener implements View.OnClickListener {
    public final AwardDialog dialog;

    public ShareDialogClickListener(AwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
