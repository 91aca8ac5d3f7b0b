/*
 * Non-cancelable dialog with two buttons wired to itself; a click closes the dialog and then tells
 * the OnConfirmListener which button was pressed.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.walk.moneycome.bodyhealth.R;

/**
 * MainActivity's exit dialog: "exit" reports onClick, "keep earning" reports onReward; either
 * closes the dialog.
 */
public final class ExitDialog extends Dialog implements View.OnClickListener {

    /**
     * What the two buttons do.
     */
    public interface OnConfirmListener {
        void onClick();

        void onReward();
    }

    public OnConfirmListener listener;

    public ExitDialog(Activity activity) {
        super(activity, R.style.money_sdk_leave_dialog);
        setContentView(R.layout.dialog_exit);
        // Touches outside the dialog do not close it, so the user has to choose a button.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.exit_confirm).setOnClickListener(this);
        findViewById(R.id.exit_reward).setOnClickListener(this);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the listener runs, even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.exit_confirm) {
            listener.onClick();
        } else {
            listener.onReward();
        }
    }
}
