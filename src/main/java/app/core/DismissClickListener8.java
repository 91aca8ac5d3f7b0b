/*
 * Click listener that dismisses the dialog it was built with, whichever view is clicked.
 */
package app.core;

public final class DismissClickListener8 implements android.view.View.OnClickListener {
    public final DismissableDialog dialog;

    public DismissClickListener8(DismissableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.dialog.dismiss();
    }
}
