/*
 * Drives the turntable unlock countdown by posting a message to itself every second. Each matching
 * message lowers the fragment's unlock time by one and shows the formatted value in the turntable
 * layout. It then schedules the next message, until the unlock time reaches zero and the
 * fragment's end callback runs.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.lanvelia.R$id;
import com.lanvelia.global.util.DateUtil;
import com.lanvelia.turntable.TurntableFragment;
import com.lanvelia.turntable.TurntableRelativeLayout;

public final class CountdownHandler extends Handler {

    public final TurntableFragment fragment;

    public CountdownHandler(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value are ignored. The chain stops only when the unlock
        // time is 0 or below, and after that no further message is sent.
        if (msg != null && msg.what == fragment.getCountDownFlag()) {
            if (fragment.getUnlockTime() <= 0L) {
                fragment.onCountDownEnd();
            } else {
                fragment.setUnlockTime(fragment.getUnlockTime() + (-1L));
                ((TurntableRelativeLayout) fragment.getView().findViewById(R$id.turntableLayout))
                    .setCountDown(String.valueOf(DateUtil.INSTANCE.formatDateDifference(fragment.getUnlockTime())));
                // Posting the next message only after the update keeps a single pending countdown
                // message in flight per chain.
                sendEmptyMessageDelayed(fragment.getCountDownFlag(), 1000L);
            }
        }
    }
}
