/*
 * Passes a dialog button click to the listener stored in AlertDialogHolder. The listener is read
 * at click time, so one set after construction is still used. The button index is dropped.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final AlertDialogHolder owner;

    public DialogClickListener4(AlertDialogHolder alertDialogHolder)
    {
        this.owner = alertDialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        AlertDialogHolder.DialogListener dialogListener = owner.listener;
        if (dialogListener != null) {
            dialogListener.onClick(dialogInterface);
        }
    }
}
