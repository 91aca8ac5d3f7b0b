/*
 * Finishes a LeaveDialog's setup at show time, when its layout views can be looked up. It wires
 * the two buttons to the confirm and dismiss listeners. It then copies whichever title, message
 * and button texts the dialog holds into the matching TextViews. A null text leaves that view with
 * the layout's own text.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final LeaveDialog dialog;
    public DialogShowListener(LeaveDialog backDialog) {
        this.dialog = backDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The button lookups are null-checked, so a layout without a button just skips wiring it.
        TextView textView = (TextView) this.dialog.findViewById(R.id.button1);
        if (textView != null) {
            textView.setOnClickListener(new ConfirmClickListener(this));
        }
        TextView textView2 = (TextView) this.dialog.findViewById(R.id.button2);
        if (textView2 != null) {
            textView2.setOnClickListener(new DismissClickListener4(this));
        }
        CharSequence positiveText = LeaveDialog.getPositiveText(this.dialog);
        // Unlike the wiring above, the text branches assert that the view exists, so a layout
        // lacking button1 throws a NullPointerException here when a positive text is set.
        if (positiveText != null) {
            TextView textView3 = (TextView) this.dialog.findViewById(R.id.button1);
            Intrinsics.checkNotNullExpressionValue(textView3, "button1");
            textView3.setText(positiveText);
        }
        CharSequence messageText = LeaveDialog.getMessageText(this.dialog);
        if (messageText != null) {
            TextView textView4 = (TextView) this.dialog.findViewById(R.id.text2);
            Intrinsics.checkNotNullExpressionValue(textView4, "text2");
            textView4.setText(messageText);
        }
        CharSequence titleText = LeaveDialog.getTitleText(this.dialog);
        if (titleText != null) {
            TextView textView5 = (TextView) this.dialog.findViewById(R.id.text1);
            Intrinsics.checkNotNullExpressionValue(textView5, "text1");
            textView5.setText(titleText);
        }
        CharSequence negativeText = LeaveDialog.getNegativeText(this.dialog);
        if (negativeText != null) {
            TextView textView6 = (TextView) this.dialog.findViewById(R.id.button2);
            Intrinsics.checkNotNullExpressionValue(textView6, "button2");
            textView6.setText(negativeText);
        }
    }
}
