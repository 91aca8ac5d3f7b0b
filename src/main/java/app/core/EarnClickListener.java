/*
 * Click handler that toggles the sleep session: a running one is finished through the activity,
 * and a new one only starts when checkNightTime allows it.
 */
package app.core;

import android.view.View;

import com.elrivel.earn.SleepEarnActivity;
import com.lanvelia.global.util.ToastUtil;

/**
 * The sleep button: ends a running session, or starts one (stored start time) during the night.
 */
public final class EarnClickListener implements View.OnClickListener {
    public final SleepEarnActivity activity;

    public EarnClickListener(SleepEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isRunning()) {
            activity.onFinishClick();
        } else if (SleepEarnActivity.checkNightTime(activity)) {
            // The start time is stored before the timer starts, so the session's start is known.
            PackageContextInfo.getInstance().putLong("key_finish_earn_start_time", System.currentTimeMillis());
            activity.startTimer();
        } else {
            // Outside the allowed hours the short toast gives the window, 21:00 to 04:00 the next
            // day.
            ToastUtil.showShort(activity, "21:00至次日04:00才能开始睡觉");
        }
    }
}
