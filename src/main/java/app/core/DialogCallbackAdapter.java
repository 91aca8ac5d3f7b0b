/*
 * Forwards DialogHelper's negative, positive and cancel callbacks to the listeners held by a
 * DialogOwner. The listeners are read through its static getters at callback time, so listeners
 * set after construction are still used, and a missing one is skipped.
 */
package app.core;

import android.content.DialogInterface;

/**
 * Dialog 事件适配器。
 * <p>
 * 将负向按钮、正向按钮和取消事件转发给 {@link DialogOwner} 上设置的监听器。
 * </p>
 */
public class DialogCallbackAdapter implements DialogHelper.DialogListener
{
    public final DialogOwner owner;

    public DialogCallbackAdapter(DialogOwner owner)
    {
        this.owner = owner;
    }

    @Override
    public void onNegativeClick(DialogInterface dialog) {
        if (DialogOwner.getNegativeListener(owner) != null) {
            DialogOwner.getNegativeListener(owner).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        if (DialogOwner.getPositiveListener(owner) != null) {
            DialogOwner.getPositiveListener(owner).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void onDialogCancel(DialogInterface dialog) {
        // Cancel is forwarded only with a non-null dialog. The button callbacks pass the dialog as
        // given, tagged with BUTTON_NEGATIVE or BUTTON_POSITIVE.
        if (DialogOwner.getCancelListener(owner) != null && dialog != null) {
            DialogOwner.getCancelListener(owner).onCancel(dialog);
        }
    }
}
