/*
 * Confirm handler for the invite code dialog: non-empty input closes the dialog and goes to the
 * confirm listener, while empty input leaves the dialog open and does nothing.
 */
package app.core;

import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirms the entered invite code.
 */
public final class InviteCodeClickListener implements View.OnClickListener {
    public final InviteCodeDialog dialog;

    @Override
    public final void onClick(View view) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) dialog.findViewById(R.id.inputInviteCodeEv);
        // Throws if the layout has no inputInviteCodeEv view.
        Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "inputInviteCodeEv");
        String content = String.valueOf(appCompatEditText.getText());
        // Only length is checked, so input of just spaces counts as a code.
        if (!TextUtils.isEmpty(content)) {
            // Dismissed before the listener runs.
            dialog.dismiss();
            InviteCodeDialog.OnConfirmListener listener = InviteCodeDialog.getListener(dialog);
            if (listener != null) {
                listener.onConfirm(content);
            }
        }
    }

    public InviteCodeClickListener(InviteCodeDialog textInputDialog) {
        dialog = textInputDialog;
    }
}
