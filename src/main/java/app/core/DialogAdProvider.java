/*
 * An ad provider that leaves support to SupportChecker, always reports itself ready, and creates a
 * DialogAdBuilder for a context. DialogWrapper shows the dialog it is given when it is built and
 * counts as ready only while that dialog is showing. A null dialog leaves it never ready.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;

public class DialogAdProvider extends AdProvider {
    public static String name = "";

    public static String getName() {
        return name;
    }

    @Override
    public boolean isSupported() {
        return SupportChecker.check();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public DialogBuilder createWrapper(Context context) {
        return new DialogAdBuilder(this, context);
    }

    static class DialogWrapper implements ReadyStateCallback {
        public Dialog dialog;

        public DialogWrapper(Dialog dialog) {
            if (dialog != null) {
                this.dialog = dialog;
                reset();
            }
        }

        @Override
        public void reset() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public boolean isReady() {
            return dialog != null && dialog.isShowing();
        }
    }
}
