/*
 * When run while the NewUserGiftDialog is showing, it reads the code of the dialog's task and
 * compares it with "register". A null code skips the comparison, and nothing is run if the dialog
 * is not showing.
 */
package app.core;

public final class RegisterCheckRunnable implements Runnable {
    public final NewUserGiftDialog dialog;

    public final void run() {
        if (this.dialog.isShowing()) {
            String code = NewUserGiftDialog.getTask(this.dialog).getCode();
            if (code != null) {
                switch (code.hashCode()) {
                    case -690213213:
                        // the result of this comparison is not used
                        code.equals("register");
                    default:
                }
            }
        }

    }

    public RegisterCheckRunnable(NewUserGiftDialog dialog) {
        this.dialog = dialog;
    }
}
