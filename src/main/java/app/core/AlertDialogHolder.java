/*
 * Groups the two button listeners of an alert dialog as public fields, each with its own
 * one-method interface.
 */
package app.core;

import android.content.DialogInterface;

/** Holds the listeners of an alert dialog's buttons (see DialogClickListener4/5). */
public class AlertDialogHolder {
    /**
     * Both fields start out null and stay null until something outside this class assigns them.
     */
    public DialogListener listener;
    public ButtonListener buttonListener;

    /** Told when the dialog's positive button is clicked. */
    public interface DialogListener {
        void onClick(DialogInterface dialog);
    }

    /** Told when the dialog's negative button is clicked. */
    public interface ButtonListener {
        void onNegativeClick(DialogInterface dialog);
    }
}
