/*
 * Runnable that writes the current time and date into the owning lock fragment's time and date
 * views, with both strings formatted by the fragment.
 */
package app.core;

import android.widget.TextView;

import com.lanvelia.R$id;
import com.lanvelia.global.util.EliudLog;
import kotlin.jvm.internal.Intrinsics;

public final class ClockUpdateTask implements Runnable {
    public final LockRightTimerTask owner;

    public ClockUpdateTask(LockRightTimerTask timerTask) {
        this.owner = timerTask;
    }

    @Override
    public final void run() {
        String tag = this.owner.fragment.getTAG();
        EliudLog.d(tag, "TimerTask" + "");
        // Skips the update when either view is missing from the fragment's layout; both views are
        // looked up again on each run.
        if (((TextView) this.owner.fragment.getView().findViewById(R$id.time)) != null && ((TextView) this.owner.fragment.getView().findViewById(R$id.date)) != null) {
            TextView textView = (TextView) this.owner.fragment.getView().findViewById(R$id.time);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "time");
            // The time comes from the system clock at the moment the task runs.
            textView.setText(this.owner.fragment.getHHmm(System.currentTimeMillis()));
            TextView textView2 = (TextView) this.owner.fragment.getView().findViewById(R$id.date);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "date");
            textView2.setText(this.owner.fragment.getDate());
        }
    }
}
