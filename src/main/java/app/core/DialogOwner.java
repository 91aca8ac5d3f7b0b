/*
 * Plain holder for a dialog's negative, positive and cancel listeners, with static getters for
 * code outside the class. Any of the fields may be null, so readers must check before calling.
 */
package app.core;

import android.content.DialogInterface;

/** Holds a dialog's button and cancel listeners (see DialogCallbackAdapter). */
public class DialogOwner {
    /**
     * Public and mutable, so whoever builds the dialog sets these fields directly.
     */
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnCancelListener cancelListener;

    public static DialogInterface.OnClickListener getNegativeListener(DialogOwner owner) {
        return owner.negativeListener;
    }

    public static DialogInterface.OnClickListener getPositiveListener(DialogOwner owner) {
        return owner.positiveListener;
    }

    public static DialogInterface.OnCancelListener getCancelListener(DialogOwner owner) {
        return owner.cancelListener;
    }
}
