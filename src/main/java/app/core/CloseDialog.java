/*
 * Dialog base that keeps one CloseListener in a public field, which code outside the class reads
 * through the static getter.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;

/** A dialog that tells its CloseListener when its close view is clicked (see DialogCloseListener). */
public class CloseDialog extends Dialog {
    public CloseListener listener;

    public CloseDialog(Context context) {
        super(context);
    }

    public static CloseListener getListener(CloseDialog dialog) {
        return dialog.listener;
    }

    /** Told after the dialog closed. */
    public interface CloseListener {
        /**
         * Takes no arguments, so the listener gets no handle to the dialog that closed.
         */
        void onCloseClick();
    }
}
