/*
 * Forwards a CountDownTimer's progress to CountdownController's listeners: each tick passes the
 * remaining milliseconds, and finishing passes 0 so listeners always see a final zero.
 */
package app.core;

import android.os.CountDownTimer;

public final class CountdownTickTimer extends CountDownTimer {
    public final CountdownController owner;

    public CountdownTickTimer(CountdownController countdownController, long j, long j2) {
        super(j, j2);
        this.owner = countdownController;
    }

    @Override
    public void onFinish() {
        CountdownController.notifyListeners(this.owner, 0L);
    }

    @Override
    public void onTick(long milliSecond) {
        CountdownController.notifyListeners(this.owner, milliSecond);
    }
}
