/*
 * Thin wrapper of SystemBarStyler: the setters only record a setting, and nothing reaches the
 * window until apply() runs init().
 */
package app.core;

import android.app.Activity;

/**
 * The app shell's name for the immersion-bar helper: the same settings as SystemBarStyler under
 * setter names, applied by apply().
 */
public final class StatusBarStyler extends SystemBarStyler {

    public StatusBarStyler(Activity activity) {
        super(activity);
    }

    public static StatusBarStyler forActivity(Activity activity) {
        return new StatusBarStyler(activity);
    }

    public void setStatusBarDarkFont(boolean dark) {
        statusBarDarkFont(dark);
    }

    public void setNavigationBarDarkIcon(boolean dark) {
        navigationBarDarkIcon(dark);
    }

    /**
     * Call this after the setters; any setter change made later needs another apply() to take
     * effect.
     */
    public void apply() {
        init();
    }
}
