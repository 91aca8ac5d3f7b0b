/*
 * Click handler for a LeaveDialog's negative button. With no negative listener set it just
 * dismisses the dialog; otherwise it passes the dialog to that listener and leaves dismissing to
 * it.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener4 implements View.OnClickListener {
    public final DialogShowListener host;

    public DismissClickListener4(DialogShowListener hostParam) {
        this.host = hostParam;
    }

    @Override
    public final void onClick(View view) {
        if (LeaveDialog.getNegativeListener(host.dialog) == null) {
            host.dialog.dismiss();
        } else {
            // The listener is read a second time here, so the throwing branch runs only if it
            // became null between the two reads.
            LeaveDialog.ButtonListener listener = LeaveDialog.getNegativeListener(host.dialog);
            if (listener != null) {
                listener.onButtonClick(host.dialog);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
