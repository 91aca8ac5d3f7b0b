/*
 * CountDownTimer that passes each tick's remaining milliseconds to TaskTimerManager.INSTANCE. On
 * finish it sends 0, so the last value the manager receives is always 0.
 */
package app.core;

import android.os.CountDownTimer;

public final class SecondCountdownTimer extends CountDownTimer {
    public final long totalMillis;

    public SecondCountdownTimer(long totalMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.totalMillis = totalMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TaskTimerManager.accessNotifyTick(TaskTimerManager.INSTANCE, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        TaskTimerManager.accessNotifyTick(TaskTimerManager.INSTANCE, 0L);
    }
}
