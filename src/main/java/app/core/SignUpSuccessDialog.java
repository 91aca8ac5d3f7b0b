/*
 * Builds a dialog in the custom_dialog style from layout_sign_up_success, in which the "receive"
 * button closes the dialog through CloseClickListener3. Callers then pass a title and four lines
 * of text to showSignUpInfo, which places each one in its own TextView.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpSuccessDialog extends Dialog {

    public SignUpSuccessDialog(Context context) {
        super(context, R.style.custom_dialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The layout is inflated with no parent, so its root layout parameters are not applied
        // from a parent before setContentView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_sign_up_success, null, false);
        this.setContentView(contentView);
        TextView receiveView = (TextView) this.findViewById(R.id.receive);
        // The close listener holds this dialog, so the "receive" button does not need to be set up
        // by the caller.
        CloseClickListener3 closeListener = new CloseClickListener3(this);
        View.OnClickListener clickListener = (View.OnClickListener) closeListener;
        receiveView.setOnClickListener(clickListener);
    }

    /**
     * All five texts must be non-null, or the Intrinsics checks throw. Each TextView is looked up
     * on every call, and a missing ID throws IllegalStateException from
     * checkExpressionValueIsNotNull.
     */
    public void showSignUpInfo(String titleText, String oneText, String twoText, String threeText, String fourText) {
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(oneText, "oneText");
        Intrinsics.checkParameterIsNotNull(twoText, "twoText");
        Intrinsics.checkParameterIsNotNull(threeText, "threeText");
        Intrinsics.checkParameterIsNotNull(fourText, "fourText");
        TextView titleView = (TextView) this.findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "title");
        titleView.setText((CharSequence) titleText);
        TextView oneView = (TextView) this.findViewById(R.id.date_info_one);
        Intrinsics.checkExpressionValueIsNotNull(oneView, "date_info_one");
        oneView.setText((CharSequence) oneText);
        // The view ID is date_info_tow, and the second text goes into that view.
        TextView twoView = (TextView) this.findViewById(R.id.date_info_tow);
        Intrinsics.checkExpressionValueIsNotNull(twoView, "date_info_tow");
        twoView.setText((CharSequence) twoText);
        TextView threeView = (TextView) this.findViewById(R.id.date_info_three);
        Intrinsics.checkExpressionValueIsNotNull(threeView, "date_info_three");
        threeView.setText((CharSequence) threeText);
        TextView fourView = (TextView) this.findViewById(R.id.date_info_four);
        Intrinsics.checkExpressionValueIsNotNull(fourView, "date_info_four");
        fourView.setText((CharSequence) fourText);
    }
}
