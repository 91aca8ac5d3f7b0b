/*
 * Click handler that dismisses the GoldRewardDialog2 it was built with whenever the view is
 * tapped.
 */
package app.core;

import android.view.View;

public final class DismissClickListener6 implements View.OnClickListener {
    public final GoldRewardDialog2 dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener6(GoldRewardDialog2 dialog) {
        this.dialog = dialog;
    }
}
