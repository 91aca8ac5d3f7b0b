/*
 * Click listener that dismisses the dialog given at construction, whichever view was clicked.
 */
package app.core;

import android.view.View;

/**
 * 关闭对话框回调
 */
public final class DialogCloseListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public final DismissableDialog dialog;

    public DialogCloseListener2(final DismissableDialog dialog) {
        this.dialog = dialog;
    }
}
