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
     * j is kept as totalMillis; only j2 (time until finish) and j3 (tick interval) are passed to
     * CountDownTimer.
     */
    public CheckInCountDownTimer(CheckInActivity checkInActivity, long j, long j2, long j3) {
        super(j2, j3);
        this.activity = checkInActivity;
        this.totalMillis = j;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTick(long j) {
        // Whole days are dropped and the rest is split into unpadded h:m:s; e.g. 90,061,000 ms (1d
        // 1h 1m 1s) shows "倒计时：1:1:1".
        long j2 = 86400000;
        long j3 = j - ((j / j2) * j2);
        long j4 = j3 / 3600000;
        long j5 = 60000;
        long j6 = j3 - (3600000 * j4);
        long j7 = j6 / j5;
        long j8 = (j6 - (j5 * j7)) / 1000;
        TextView textView = (TextView) this.activity._$_findCachedViewById(com.walk.moneycome.bodyhealth.R.id.tv_count_time);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_count_time");
        StringBuilder sb = new StringBuilder();
        sb.append("倒计时：");
        sb.append(j4);
        String str = ":";
        sb.append(str);
        sb.append(j7);
        sb.append(str);
        sb.append(j8);
        textView.setText(sb.toString());
    }

    @Override
    public void onFinish() {
        // When the countdown ends, control returns to the activity's check-in scheduling.
        this.activity.scheduleNextCheckIn();
    }
}
