/*
 * Holds only the listener contract: one callback each for negative click, positive click and
 * cancel, and each is given the DialogInterface involved.
 */
package app.core;

import android.content.DialogInterface;

/** Shows dialogs; DialogListener is told their buttons and cancel. */
public class DialogHelper {

    /** Told the dialog's button clicks and its cancel. */
    public interface DialogListener {
        void onNegativeClick(DialogInterface dialog);

        void onPositiveClick(DialogInterface dialog);

        void onDialogCancel(DialogInterface dialog);
    }
}
