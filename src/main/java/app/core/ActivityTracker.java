/*
 * Tracks activities that are started but not yet stopped, as a list of their class names, through
 * the application's activity lifecycle callbacks. The list only changes after register has been
 * called and stops changing after unregister. onActivityStarted appends a name and
 * onActivityStopped removes one, so isNoActivityStarted is true when every started activity has
 * stopped. The class is abstract, so a subclass completes the callback set.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Class names in start order; the same name can appear more than once if other names sit
     * between its entries.
     */
    public ArrayList<String> startedActivities = new ArrayList<String>();

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isNoActivityStarted() {
        return startedActivities.size() == 0;
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        int last = startedActivities.size();
        String lastActivity = "";
        if (last > 0) {
            lastActivity = startedActivities.get(last - 1);
        }
        String activityName = activity.getComponentName().getClassName();
        // A start whose name equals the last entry is not recorded again, so restarting the top
        // activity does not grow the list.
        if (!activityName.equals(lastActivity)) {
            startedActivities.add(activityName);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Removes the first entry with this name. The break right after the removal ends the loop
        // before the iterator can see the changed list, which would otherwise throw
        // ConcurrentModificationException.
        for (String name : startedActivities) {
            if (name.equals(activity.getComponentName().getClassName())) {
                startedActivities.remove(name);
                break;
            }
        }
    }

}
