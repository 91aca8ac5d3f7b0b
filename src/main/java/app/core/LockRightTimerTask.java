/*
 * Runs on the Timer's background thread and posts a ClockUpdateTask to the main looper, so that
 * task runs on the main thread. A new Handler is created on each run.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.lanvelia.screen.LockRightFragment;

import java.util.TimerTask;

public final class LockRightTimerTask extends TimerTask {
    public final LockRightFragment fragment;

    public LockRightTimerTask(LockRightFragment lockRightFragment) {
        this.fragment = lockRightFragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        new Handler(Looper.getMainLooper()).post(new ClockUpdateTask(this));
    }
}
