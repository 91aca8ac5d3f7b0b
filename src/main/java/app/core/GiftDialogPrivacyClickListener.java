/*
 * Click handler that forwards to the dialog's listener, if one is set.
 */
package app.core;

import android.view.View;

/**
 * The privacy policy link of the new-user gift dialog.
 */
public final class GiftDialogPrivacyClickListener implements View.OnClickListener {
    public final NewUserGiftDialog dialog;

    public GiftDialogPrivacyClickListener(NewUserGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The listener is read on each click, so a listener set later is still reached.
        if (dialog.getListener() != null) {
            dialog.getListener().onPrivacyClick();
        }
    }
}
