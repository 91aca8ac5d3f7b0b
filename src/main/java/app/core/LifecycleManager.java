/*
 * A count of started activities finds the transitions: the first start marks the app as
 * foreground, and the last stop marks it as background. Each transition also drives the shared
 * StatsManager and TimerManager singletons. init must therefore run once with the application
 * before any activity starts.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app between foreground and background: reports app_open (first time) or app_front
 * on entering, the stay on leaving, and runs the upload timer only in the foreground.
 */
public class LifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleManager INSTANCE = new LifecycleManager();
    public int started;
    public boolean paused = true;
    public boolean opened;
    public String entryTime;

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Unregistering first keeps repeated init calls from registering twice, which would count
        // every start and stop twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public void release(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the change from 0 to 1 started activities is a foreground entry. Going from
        // activity A to B starts B before A stops, so the count stays above 0 and nothing is
        // reported.
        if (started++ == 0) {
            paused = false;
            entryTime = String.valueOf(System.currentTimeMillis());
            StatsManager manager = StatsManager.getInstance();
            // The process's first entry is reported as an app open, and every later one as a
            // return to front.
            TextListener reporter = opened ? new AppFrontReporter(manager) : new AppOpenReporter(manager);
            opened = true;
            AppUtils2.reportDeviceInfo(manager.context, manager.adConfig, false, reporter);
            TimerManager.getInstance().resume();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check keeps a stop without a matching start from pushing the count below
        // zero.
        if (started > 0 && --started == 0) {
            paused = true;
            StatsManager.getInstance().reportStay(entryTime, String.valueOf(System.currentTimeMillis()));
            TimerManager.getInstance().pause();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
