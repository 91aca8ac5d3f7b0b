/*
 * A click only dismisses the dialog. The clicked view is ignored, so one instance can serve any
 * button of that dialog.
 */
package app.core;

import android.view.View;

/**
 * Closes a ChallengeResultDialog whose button has nothing more to do.
 */
public final class ResultDialogConfirmListener implements View.OnClickListener {
    public final ChallengeResultDialog dialog;

    public ResultDialogConfirmListener(ChallengeResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
