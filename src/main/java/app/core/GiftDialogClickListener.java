/*
 * Handles the confirm click on the new-user gift dialog: it records a click stat, dismisses the
 * dialog, then notifies the dialog's listener if one is set.
 */
package app.core;

import android.view.View;

import com.lanvelia.stat.StatUtil;

public final class GiftDialogClickListener implements View.OnClickListener {
    public final NewUserGiftDialog dialog;

    public GiftDialogClickListener(NewUserGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StatUtil.get().record("newuser_giftdialog_getcilck");
        // Dismissal comes before onConfirmClick, so the listener runs with the dialog already
        // closed.
        this.dialog.dismiss();
        NewUserGiftDialog.DialogListener d =
                this.dialog.getListener();
        if (d != null) {
            d.onConfirmClick();
        }
    }
}
