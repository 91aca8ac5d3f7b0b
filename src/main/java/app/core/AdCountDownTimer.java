/*
 * Countdown shown on a full-screen native ad dialog. Each tick writes the remaining seconds into
 * an optional label. When time runs out, the label is hidden and the dialog's close control is
 * enabled.
 */
package app.core;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.R$string;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import com.walk.moneycome.bodyhealth.R;

public final class AdCountDownTimer extends CountDownTimer {
    /**
     * Dialog that supplies the context for the label text and whose close control is unlocked on
     * finish.
     */
    public final NativeAdFullDialog callback;
    public final int limit;
    public final TextView textView;

    public AdCountDownTimer(NativeAdFullDialog nativeAdFullDialog, TextView textView, int limit, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = nativeAdFullDialog;
        this.textView = textView;
        this.limit = limit;
    }

    @Override
    public void onFinish() {
        TextView textView = this.textView;
        // With no label the countdown still runs, and finishing only unlocks closing.
        if (textView != null) {
            // INVISIBLE rather than GONE keeps the label's layout space after it is hidden.
            textView.setVisibility(View.INVISIBLE);
        }
        this.callback.setCloseEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = this.textView;
        if (textView != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = this.callback.getContext().getString(R$string.ad_limit_time);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.ad_limit_time)");
            // Remaining time in seconds as a float, e.g. 2500 ms gives 2.5, passed as the single
            // format argument of the ad_limit_time string.
            Object[] objArr = {Float.valueOf(((float) millisUntilFinished) / ((float) 1000))};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
            textView.setText(format);
        }
    }
}
