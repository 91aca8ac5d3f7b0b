/*
 * Runnable that tells the splash activity its splash phase is complete when run; it holds a strong
 * reference to the activity until then.
 */
package app.core;

import com.dalnora.ui.splash.SplashActivity;

public class SplashDelayTask implements Runnable {
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.onSplashComplete();
    }
}
