/*
 * Timer task that calls goNext on the splash activity only when its display has not failed and
 * more than the timeout has passed since its start time. It runs on the Timer's thread. Example:
 * with a start of 1000 and a timeout of 3000, a run at 4000 does nothing, because 3000 is not
 * greater than 3000, while a run at 4001 moves on.
 */
package app.core;

import com.dalnora.ui.splash.SplashActivity;

import java.util.TimerTask;

/**
 * 计时任务：超过设定时长后跳转下一页
 */
public class SplashTimeoutTask extends TimerTask {

    public final SplashActivity activity;

    public SplashTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!SplashActivity.isDisplayFailed(activity)
                && System.currentTimeMillis() - SplashActivity.getStartTime(activity) > SplashActivity.getTimeoutMillis(activity)) {
            activity.goNext();
        }
    }
}
