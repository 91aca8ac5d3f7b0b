/*
 * Runs a countdown of fixed length at a one-second interval and fans each tick out to a set of
 * registered listeners. start cancels any timer that is still running before it creates and starts
 * a new CountdownTickTimer. The static notifyListeners is an entry point that forwards remaining
 * time to dispatchTick. formatTime turns a number of seconds into a clock string.
 */
package app.core;

import android.os.CountDownTimer;

import java.util.HashSet;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownController {
    public final long totalSeconds;
    public CountDownTimer timer;
    /**
     * A HashSet, so a listener added twice is notified only once; add and remove are synchronized,
     * but dispatchTick iterates without holding that lock.
     */
    public HashSet<TickListener> listeners;

    public CountdownController(long totalSeconds) {
        this.totalSeconds = totalSeconds;
        this.listeners = new HashSet<>();
    }

    public static final void notifyListeners(CountdownController controller, long millisUntilFinished) {
        controller.dispatchTick(millisUntilFinished);
    }

    public final synchronized void removeListener(TickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        listeners.remove(listener);
    }

    public final synchronized void addListener(TickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        listeners.add(listener);
    }

    public final void dispatchTick(long millisUntilFinished) {
        Iterator<TickListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onTick(millisUntilFinished);
        }
    }

    public final void start() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A zero length skips the timer and delivers a single tick of 0 at once, on the calling
        // thread.
        if (this.totalSeconds == 0) {
            dispatchTick(0);
        } else {
            this.timer = new CountdownTickTimer(this, this.totalSeconds, 1000L);
            CountDownTimer countDownTimer2 = this.timer;
            if (countDownTimer2 != null) {
                countDownTimer2.start();
            }
        }
    }

    /**
     * Example: 3725 gives h=1, m=2, s=5 and returns "01:02:05"; 125 gives h=0 and returns "02:05",
     * because the hour part is dropped when it is zero.
     */
    public final String formatTime(int sec) {
        int s = sec % 60;
        int m = (sec / 60) % 60;
        int h = sec / 3600;
        String hp = h < 10 ? "0" : "";
        String mp = m < 10 ? "0" : "";
        String sp = s < 10 ? "0" : "";
        return h > 0 ? hp + h + ":" + mp + m + ":" + sp + s : mp + m + ":" + sp + s;
    }

    public interface TickListener {
        void onTick(long seconds);
    }
}
