/*
 * Ticks a countdown on the given looper. Each message carrying the fragment's countdown flag
 * lowers unlockTime by one, writes the formatted remainder to the countdown TextView and schedules
 * the next tick, so a single first message keeps the loop going.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.lanvelia.global.util.DateUtil;
import com.module.scratchlibrary.NewScratchFragment;
import com.walk.moneycome.bodyhealth.R;

/**
 * The scratch tab's unlock countdown: each flagged message takes a second off the fragment's
 * unlockTime, shows it and posts the next one a second later, until the time is up.
 */
public final class CountDownHandler extends Handler {
    public final NewScratchFragment fragment;

    public CountDownHandler(NewScratchFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored, and once the fragment has no view the chain stops
        // because no next message is sent.
        if (msg.what != fragment.getCountDownFlag() || fragment.getView() == null) {
            return;
        }
        // At 0 it calls onCountDownEnd and sends nothing more; starting from 3, the text shows 2,
        // 1 and 0 over three ticks, and the fourth tick ends the countdown.
        if (fragment.getUnlockTime() <= 0L) {
            fragment.onCountDownEnd();
            return;
        }
        fragment.setUnlockTime(fragment.getUnlockTime() - 1L);
        TextView time = fragment.getView().findViewById(R.id.scratch_countdown_time);
        time.setText(DateUtil.formatDateDifference(fragment.getUnlockTime()));
        sendEmptyMessageDelayed(fragment.getCountDownFlag(), 1000L);
    }
}
