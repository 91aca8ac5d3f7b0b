/*
 * Singleton that listens to activity lifecycle events across the whole application once
 * registerCallbacks is called. Each created activity's class name is passed to Logger. When an
 * activity starts while isAppInBackground() reports true, the time is saved in startTime and
 * EventReporter.onAppStart is called. When a stop leaves isAppInBackground() true, onAppStop
 * receives the saved start and the stop time. unregisterCallbacks undoes the registration.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker extends LifecycleCallbacksAdapter {

    /**
     * Volatile, so another thread reading it without the lock never sees a half-built tracker.
     */
    public volatile static ActivityLifecycleTracker instance;
    /**
     * Stays 0 until the first start is recorded, which lets onActivityStopped skip reporting for a
     * stop that had no recorded start.
     */
    public long startTime;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from each creating a tracker.
     */
    public static ActivityLifecycleTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker();
                }
            }
        }
        return instance;
    }

    public void registerCallbacks(Application application){
        application.registerActivityLifecycleCallbacks(this);
    }

    public void unregisterCallbacks(Application application){
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        Logger.recordActivity(activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This is tested before the superclass is notified, while onActivityStopped notifies the
        // superclass first; swapping either order can change what isAppInBackground() sees.
        if (isAppInBackground()) {
            startTime = System.currentTimeMillis();
            EventReporter.getInstance().onAppStart(startTime);
        }
        super.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        long endTime = System.currentTimeMillis();
        if (isAppInBackground()) {
            // Reports only after a recorded start and only when time moved forward: with startTime
            // 1000 and endTime 4000 onAppStop(1000, 4000) is sent, but with startTime 0 or a clock
            // that went back nothing is sent.
            if (startTime > 0 && endTime > startTime) {
                EventReporter.getInstance().onAppStop(startTime, endTime);
            }
        }
    }
}
