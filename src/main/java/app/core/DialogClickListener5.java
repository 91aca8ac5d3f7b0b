/*
 * Sends every button click on a dialog to the owning AlertDialogHolder's negative-click handler,
 * whatever the which value. The handler is read at click time and skipped when null.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {

    public final AlertDialogHolder owner;

    public DialogClickListener5(AlertDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialogHolder.ButtonListener listener = owner.buttonListener;
        if (listener != null) {
            listener.onNegativeClick(dialog);
        }
    }
}
