/*
 * Click handler that dismisses the SignUpSuccessDialog it was built with, whichever view was
 * clicked.
 */
package app.core;

import android.view.View;

public final class CloseClickListener3 implements View.OnClickListener {
    public final SignUpSuccessDialog dialog;

    public CloseClickListener3(SignUpSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
