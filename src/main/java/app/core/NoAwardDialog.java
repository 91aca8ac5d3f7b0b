/*
 * Dialog shown for an activity. It inflates dialog_no_award, sends clicks on its continue button
 * to a DefaultClickListener bound to this dialog, and sizes and centres its window.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.R$style;
import com.lanvelia.global.util.MachineUtil;
import kotlin.jvm.internal.Intrinsics;

public final class NoAwardDialog extends Dialog {
    public final Activity activity;

    public NoAwardDialog(Activity activity2) {
        super(activity2, R$style.money_sdk_custom_dialog);
        Intrinsics.checkParameterIsNotNull(activity2, "activity");
        this.activity = activity2;
        // Neither the Back key nor a touch outside the dialog closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(activity2).inflate(R$layout.dialog_no_award, null, false);
        setContentView(inflate);
        inflate.findViewById(R$id.no_award_continue).setOnClickListener(new DefaultClickListener(this));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // y moves the window up by 10 dp and width is 278 dp, both converted to pixels.
            // Gravity 17 is Gravity.CENTER (CENTER_VERTICAL 16 plus CENTER_HORIZONTAL 1).
            attributes.y = -MachineUtil.dp2px(10.0f);
            attributes.width = MachineUtil.dp2px(278.0f);
            window.setGravity(17);
        }
    }
}
