/*
 * Shows a privacy-policy dialog that cannot be dismissed by back or outside touches and spans the
 * screen width. The content layout has four buttons, and each gets its own click listener that
 * holds this dialog. Callers register a PolicyCallback for oppose or agree results, and a
 * PolicyDialogListener. The static getters read those two fields from a dialog instance.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
public class PrivacyPolicyDialog extends BaseDialog {
    public Context context;
    public TextView serviceBtn, privacyBtn, opposeBtn, agreeBtn;

    public PrivacyPolicyDialog(Activity context) {
        super(context);
        // The layout is set up during construction, so the buttons exist before show is called.
        initView(context);
    }

    public static PolicyCallback getCallback(PrivacyPolicyDialog dialog) {
        return dialog.callback;
    }

    public static PolicyDialogListener getListener(PrivacyPolicyDialog dialog) {
        return dialog.listener;
    }

    public final void initView(Activity context) {
        this.context = context;
        // With both cancel routes off, the dialog closes only through code, such as the button
        // listeners.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_privacy_policy);
        serviceBtn = (TextView) findViewById(R.id.serviceBtn);
        serviceBtn.setOnClickListener(new ButtonClickListener(this));
        privacyBtn = (TextView) findViewById(R.id.privacyBtn);
        privacyBtn.setOnClickListener(new OwnerClickListener(this));
        opposeBtn = (TextView) findViewById(R.id.opposeBtn);
        opposeBtn.setOnClickListener(new OpposeClickListener(this));
        agreeBtn = (TextView) findViewById(R.id.agreeBtn);
        agreeBtn.setOnClickListener(new DismissClickListener(this));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the full display width in pixels. Example: a 1080-pixel-wide screen gives a
            // width of 1080.
            params.width = getScreenWidth(this.context);
            window.setAttributes(params);
        }
    }

    public PolicyDialogListener listener;

    /**
     * Receives the user's choice: onOppose for refusal and onAgree for acceptance.
     */
    public interface PolicyCallback {
        void onOppose();

        void onAgree();
    }

    public void setListener(PolicyDialogListener listener) {
        this.listener = listener;
    }

    public PolicyCallback callback;

    public void setCallback(PolicyCallback callback) {
        this.callback = callback;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

}
