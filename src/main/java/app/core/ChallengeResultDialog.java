/*
 * Shows a result dialog built from one layout. The constructor sets an image from a drawable
 * resource id, a tip text and a confirm button label, and it sends confirm clicks to a
 * ClickForwarder made with this dialog. The confirm listener is set afterwards and can be read
 * through the static getter.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeResultDialog extends Dialog {
    public View.OnClickListener confirmListener;

    public final void setConfirmListener(View.OnClickListener onClickListener) {
        // A null argument makes the Kotlin parameter check throw, so once a listener is set the
        // field never goes back to null.
        Intrinsics.checkParameterIsNotNull(onClickListener, "listener");
        this.confirmListener = onClickListener;
    }

    public ChallengeResultDialog(Context context, int i, String str, String str2) {
        super(context, R.style.custom_dialog);
        // The layout is inflated with no parent and is not attached. setContentView at the end
        // then places it in the dialog.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_challenge_result, null, false);
        ((ImageView) inflate.findViewById(R.id.image)).setImageResource(i);
        View findViewById = inflate.findViewById(R.id.tip_text);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "view.findViewById<TextView>(R.id.tip_text)");
        ((TextView) findViewById).setText(str);
        View findViewById2 = inflate.findViewById(R.id.confirm);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "view.findViewById<TextView>(R.id.confirm)");
        ((TextView) findViewById2).setText(str2);
        ((TextView) inflate.findViewById(R.id.confirm)).setOnClickListener(new ClickForwarder(this));
        setContentView(inflate);
    }

    public static final View.OnClickListener getConfirmListener(ChallengeResultDialog dialog) {
        return dialog.confirmListener;
    }
}
