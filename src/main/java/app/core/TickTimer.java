/*
 * Countdown that forwards to its helper: each tick passes the milliseconds left, and the finish
 * passes 0. Listeners therefore see the end as a last zero tick through the same path.
 */
package app.core;

import android.os.CountDownTimer;

/**
 * The CountDownTimer of a CountdownHelper: passes each tick (ms left) and the end (0) to its listeners.
 */
public final class TickTimer extends CountDownTimer {
    public final CountdownHelper owner;

    public TickTimer(CountdownHelper owner, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CountdownHelper.forwardTick(owner, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        CountdownHelper.forwardTick(owner, 0L);
    }
}
