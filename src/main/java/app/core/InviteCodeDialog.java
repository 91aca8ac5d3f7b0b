/*
 * Builds its view in the constructor, then waits for one of two clicks. Close dismisses the dialog
 * and calls onCloseClick. Submit checks the trimmed text and passes it to onInviteCodeSubmit. The
 * listener is optional and can be set at any time before a click.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.lanvelia.global.util.ToastUtil;
import com.walk.moneycome.bodyhealth.R;

/**
 * Asks for a friend's invite code (pre-filled when one was found on the clipboard) and hands the
 * entered code to the callback.
 */
public final class InviteCodeDialog extends Dialog {
    public Listener callback;
    public final EditText codeView;

    public InviteCodeDialog(Activity activity) {
        super(activity, R.style.custom_dialog);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_invite_code, null, false));
        codeView = findViewById(R.id.inviteCodeEt);
        findViewById(R.id.inviteCodeSubmitTv).setOnClickListener(this::onSubmitClick);
        findViewById(R.id.inviteCodeCloseIv).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCloseClick();
            }
        });
    }

    public final void setCallback(Listener callback) {
        this.callback = callback;
    }

    /**
     * Overwrites whatever the user typed; the value is trimmed only at submit.
     */
    public final void setInviteCode(String inviteCode) {
        codeView.setText(inviteCode);
    }

    private void onSubmitClick(View view) {
        // Trimming comes first, so input of only spaces counts as empty and keeps the dialog open
        // with a toast, while " ab12 " is submitted as "ab12".
        String code = codeView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(getContext(), "请输入邀请码");
            return;
        }
        // The dialog is dismissed before the callback runs, so the callback can open another
        // screen or dialog without this one still showing.
        dismiss();
        if (callback != null) {
            callback.onInviteCodeSubmit(code);
        }
    }

    /** What the dialog tells: a code was submitted, or it was closed. */
    public interface Listener {
        void onInviteCodeSubmit(String inviteCode);

        void onCloseClick();
    }
}
