/*
 * A Runnable holding the splash activity; running it calls goNext, so whoever posts it chooses the
 * delay before the splash is left.
 */
package app.core;

import com.dalnora.ui.splash.SplashActivity;

/**
 * Leaves the splash after a display failure once its minimum on-screen time is over.
 */
public final class DisplayFailureTask implements Runnable {
    public final SplashActivity activity;

    public DisplayFailureTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goNext();
    }
}
