/*
 * Click handler that forwards a click to the privacy callback of the NewUserGiftDialog's listener.
 * The listener is read at click time; if none is set, the click does nothing.
 */
package app.core;

import android.view.View;

public final class DialogClickListener3 implements View.OnClickListener {
    public final NewUserGiftDialog dialog;

    public DialogClickListener3(NewUserGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NewUserGiftDialog.DialogListener listener = dialog.getListener();
        if (listener != null) {
            listener.onPrivacyClick();
        }
    }
}
