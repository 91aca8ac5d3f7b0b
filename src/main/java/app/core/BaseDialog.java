/*
 * Base Dialog that keeps the creating Activity and sets whether a touch outside cancels it. The
 * one-argument form never cancels on an outside touch, and the two-argument form uses
 * base_dialog_theme.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;

import com.lanvelia.R$style;

public abstract class BaseDialog extends Dialog {
    public Activity activity;

    public BaseDialog(Activity activity2, boolean z) {
        this(activity2, R$style.base_dialog_theme, z);
        setCanceledOnTouchOutside(z);
    }

    public BaseDialog(Activity activity2) {
        this(activity2, false);
    }

    public BaseDialog(Activity activity2, int i, boolean z) {
        super(activity2, i);
        this.activity = activity2;
        setCanceledOnTouchOutside(z);
    }
}
