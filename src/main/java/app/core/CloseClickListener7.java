package app.core;

import android.view.View;

/**
 * Only dismisses the SignGoldRewardDialog; no callback fires.
 */
public final class CloseClickListener7 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public CloseClickListener7(SignGoldRewardDialog signGoldRewardDialog) {
        dialog = signGoldRewardDialog;
    }

    public final SignGoldRewardDialog dialog;
}
