/*
 * Shows a lottery result popup with an image, a tip line and a confirm button, all filled in by
 * the constructor from the given resource id and texts. Clicks on the confirm button go to a
 * DialogCloseClickListener built with this dialog. A further click listener can be stored with
 * setClickListener and read through the static getClickListener. setConfirmEnabled enables or
 * disables the button after creation.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.lotteryticket.R$id;
import com.module.lotteryticket.R$layout;
import com.module.lotteryticket.R$style;
import kotlin.jvm.internal.Intrinsics;
import com.walk.moneycome.bodyhealth.R;

public final class LotteryResultDialog extends Dialog {

    /**
     * Null until setClickListener is called, and that setter rejects a null listener.
     */
    public View.OnClickListener clickListener;

    public LotteryResultDialog(Context context, int imageResId, String tipText, String buttonText) {
        super(context, R$style.custom_dialog);
        // These Kotlin checks throw at once if a required argument is null, before any view is
        // inflated.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(tipText, "");
        Intrinsics.checkParameterIsNotNull(buttonText, "buttonText");

        View view = LayoutInflater.from(context)
                .inflate(R$layout.dialog_lottery_ticket_result, null, false);
        ImageView imageView = view.findViewById(R$id.image);
        imageView.setImageResource(imageResId);

        View tipTextView = view.findViewById(R$id.tip_text);
        Intrinsics.checkExpressionValueIsNotNull(tipTextView, "view.findViewById<TextView>(R.id.tip_text)");
        TextView textView = (TextView) tipTextView;
        textView.setText(tipText);

        View confirmView = view.findViewById(R$id.confirm);
        Intrinsics.checkExpressionValueIsNotNull(confirmView, "view.findViewById<TextView>(R.id.confirm)");
        TextView textView2 = (TextView) confirmView;
        textView2.setText(buttonText);

        // Finds the same confirm view again to attach its listener; it is the view whose text was
        // set just above.
        TextView confirmButton = view.findViewById(R$id.confirm);
        confirmButton.setOnClickListener(new DialogCloseClickListener(this));

        setContentView(view);
    }

    public static final View.OnClickListener getClickListener(LotteryResultDialog dialog) {
        return dialog.clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "listener");
        this.clickListener = clickListener;
    }

    public final void setConfirmEnabled(boolean enabled) {
        // The dialog's findViewById works here because the constructor has already called
        // setContentView, so it returns the same confirm button.
        TextView textView = (TextView) findViewById(R$id.confirm);
        Intrinsics.checkExpressionValueIsNotNull(textView, "confirm");
        textView.setEnabled(enabled);
    }
}
