/*
 * A plain Dialog subclass that adds no behaviour; it only offers the Context constructor.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog held by the withdraw-submitted page; dismissed when the page is destroyed.
 */
public class WithdrawDialog extends Dialog {
    public WithdrawDialog(Context context) {
        super(context);
    }
}
