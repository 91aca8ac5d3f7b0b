/*
 * Forwards a click on the new-user gift dialog to its listener's onAgreementClick. When no
 * listener is set, the click does nothing.
 */
package app.core;

import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    public DialogClickListener2(NewUserGiftDialog newUserGiftDialog) {
        this.owner = newUserGiftDialog;
    }

    public final NewUserGiftDialog owner;

    @Override
    public final void onClick(View v) {
        NewUserGiftDialog.DialogListener listener = this.owner.getListener();
        if (listener != null) {
            listener.onAgreementClick();
        }
    }
}
