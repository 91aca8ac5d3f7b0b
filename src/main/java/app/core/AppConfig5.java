/*
 * Tracks the activity on top through lifecycle callbacks, registered once from the constructor.
 * The latest activity to be created or resumed is kept in a weak reference, which is cleared when
 * that activity is destroyed. Because of this, getTopActivity can return null.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * App state of the ad SDK: follows the activity lifecycle and knows the activity on top.
 */
public final class AppConfig5 implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    /**
     * The reference is weak so a held activity can still be garbage collected after it finishes.
     */
    public WeakReference<Activity> topActivity = new WeakReference<>(null);
    public boolean started;

    public AppConfig5(Application application) {
        this.application = application;
        start();
    }

    /** Starts following the activities (once). */
    public void start() {
        // The started flag makes repeated calls register the callbacks only once.
        if (!started) {
            started = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Creation also updates the top activity, so a new activity counts as on top before its
        // first resume.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The activities are compared by identity. For example, if A is destroyed after B was
        // created, B stays on top.
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }
}
