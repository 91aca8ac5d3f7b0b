/*
 * Countdown timer for CheckInActivity. On each tick it writes the remaining time as
 * hours:minutes:seconds into tv_count_time, and when it ends it asks the activity to schedule the
 * next check-in.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.obdanix.checkinlibrary.CheckInActivity;
import com.obdanix.checkinlibrary.R$id;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInCountDownTimer extends CountDownTimer {
    public final CheckInActivity activity;
    public final long totalMillis;

    /**
     * totalMillis is kept; only millisInFuture and countDownInterval are passed to CountDownTimer.
     */
    public CheckInCountDownTimer(CheckInActivity checkInActivity, long totalMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = checkInActivity;
        this.totalMillis = totalMillis;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTick(long millisUntilFinished) {
        long dayMillis = 86400000;
        // Whole days are dropped, so the hours shown stay below 24. For example, 90,061,000 ms
        // leaves 3,661,000 ms, which gives 1 hour, then 61,000 ms, which gives 1 minute and 1
        // second.
        long withinDay = millisUntilFinished - ((millisUntilFinished / dayMillis) * dayMillis);
        long hours = withinDay / 3600000;
        long minuteMillis = 60000;
        long withinHour = withinDay - (3600000 * hours);
        long minutes = withinHour / minuteMillis;
        long seconds = (withinHour - (minuteMillis * minutes)) / 1000;
        TextView textView = (TextView) this.activity._$_findCachedViewById(com.walk.moneycome.bodyhealth.R.id.tv_count_time);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_count_time");
        StringBuilder sb = new StringBuilder();
        sb.append("倒计时：");
        sb.append(hours);
        String separator = ":";
        sb.append(separator);
        sb.append(minutes);
        sb.append(separator);
        // Fields are not zero-padded, so five minutes and three seconds reads "0:5:3".
        sb.append(seconds);
        textView.setText(sb.toString());
    }

    @Override
    public void onFinish() {
        this.activity.scheduleNextCheckIn();
    }
}
