/*
 * One-second countdown that fans each tick out to a set of listeners. start cancels any running
 * timer, then builds a TickTimer from this helper and a 1000 ms interval. A zero duration skips
 * the timer and sends a single 0 tick at once. formatTime turns a count of seconds into clock
 * text.
 */
package app.core;

import android.os.CountDownTimer;

import java.util.HashSet;
import java.util.Iterator;

public final class CountdownHelper {
    public CountDownTimer timer;
    public HashSet<TickListener> listeners;
    public final long durationSeconds;

    public interface TickListener {
        void onTick(long seconds);
    }

    public final synchronized void removeListener(TickListener listener) {
        this.listeners.remove(listener);
    }

    public final synchronized void addListener(TickListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Runs the listeners on the caller's thread over the live HashSet. A listener must not add or
     * remove listeners inside onTick, or the iterator throws ConcurrentModificationException.
     */
    public final void dispatchTick(long seconds) {
        Iterator<TickListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            TickListener listener = iterator.next();
            listener.onTick(seconds);
        }

    }

    public final void start() {
        // Cancelling first keeps a restart from leaving two timers ticking.
        CountDownTimer current = this.timer;
        if (current != null) {
            current.cancel();
        }

        if (this.durationSeconds == 0L) {
            this.dispatchTick(0L);
        } else {
            this.timer = new TickTimer(this, this.durationSeconds, 1000L);
            CountDownTimer created = this.timer;
            if (created != null) {
                created.start();
            }
        }

    }

    /**
     * Each part is padded to two digits, and hours appear only when nonzero. For example, 3725
     * gives 01:02:05 and 125 gives 02:05.
     */
    public final String formatTime(int calcSeconds) {
        int seconds = calcSeconds % 60;
        int minutes = calcSeconds / 60 % 60;
        int hours = calcSeconds / 3600;
        String secondsZero = "0";
        String hoursZero = hours < 10 ? "0" : "";
        String minutesZero;
        if (minutes < 10) {
            minutesZero = "0";
        } else {
            minutesZero = "";
        }
        if (seconds >= 10) {
            secondsZero = "";
        }

        String formatTIme = hours > 0
                ? hoursZero + hours + ":" + minutesZero + minutes + ":" + secondsZero + seconds
                : minutesZero + minutes + ":" + secondsZero + seconds;


        return formatTIme;

    }

    public CountdownHelper(long durationSeconds) {
        this.durationSeconds = durationSeconds;
        this.listeners = new HashSet();
    }

    public static final void forwardTick(CountdownHelper helper, long seconds) {
        helper.dispatchTick(seconds);
    }
}
