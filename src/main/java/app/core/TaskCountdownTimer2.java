/*
 * Countdown that rewrites a dialog's button label on every tick with the remaining time and marks
 * the dialog finished when time runs out. A null textView skips the label updates, but the
 * finished flag is still set.
 */
package app.core;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import java.util.Arrays;

public final class TaskCountdownTimer2 extends CountDownTimer {
    public final TextView textView;
    public final int count;
    public final CircleNativeAdDialog dialog;

    public TaskCountdownTimer2(CircleNativeAdDialog dialog, TextView textView, int count, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.textView = textView;
        this.count = count;
    }

    @Override
    public void onFinish() {
        if(this.textView != null) {
            this.textView.setText("马上领取");
        }

        this.dialog.setCountdownFinished(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(this.textView != null) {
            String text = this.dialog.getContext().getString(R.string.ad_limit_time);
            // Remaining milliseconds become fractional seconds, so 2500 ms formats as 2.5 through
            // the ad_limit_time pattern.
            float seconds = (((float)millisUntilFinished)) / 1000f;
            Object[] args = new Object[]{Float.valueOf(seconds)};
            // The copied array is passed as the format's varargs, so the single float fills the
            // pattern.
            text = String.format(text, Arrays.copyOf(args, args.length));
            this.textView.setText(text);
        }
    }
}
