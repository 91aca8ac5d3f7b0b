/*
 * When the dialog is dismissed, removes the owning countdown listener from the shared task timer,
 * so the timer no longer holds it once the dialog has closed.
 */
package app.core;

import android.content.DialogInterface;

public final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CountdownTickListener owner;

    public ExitDialogDismissListener(CountdownTickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TaskTimerManager.INSTANCE.removeListener(owner);
    }
}
