/*
 * Holds one RewardView given at construction and calls its dismiss on every click of the view it
 * is attached to.
 */
package app.core;

import android.view.View;

/**
 * Only dismisses the RewardView; no callback fires.
 */
public final class CloseClickListener7 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public CloseClickListener7(RewardView signGoldRewardDialog) {
        dialog = signGoldRewardDialog;
    }

    public final RewardView dialog;
}
