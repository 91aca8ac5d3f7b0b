/*
 * Collects the status bar colour and the dark-icon choices through chained setters. init() then
 * writes them into the activity's window in one pass.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Immersion-bar helper of the SDK activities: collects the status bar colour and the icon modes,
 * and init() applies them to the window.
 */
public class SystemBarStyler {
    public final Activity activity;
    /**
     * 0 means unset: init leaves the window's colour alone, so a colour value of 0 cannot be
     * applied through this helper.
     */
    public int statusBarColor;
    public boolean darkFont;
    public boolean darkNavigationIcon;

    public SystemBarStyler(Activity activity) {
        this.activity = activity;
    }

    public static SystemBarStyler with(Activity activity) {
        return new SystemBarStyler(activity);
    }

    public SystemBarStyler statusBarColor(int color) {
        this.statusBarColor = color;
        return this;
    }

    public SystemBarStyler statusBarDarkFont(boolean dark) {
        this.darkFont = dark;
        return this;
    }

    public SystemBarStyler navigationBarDarkIcon(boolean dark) {
        this.darkNavigationIcon = dark;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (statusBarColor != 0) {
            window.setStatusBarColor(statusBarColor);
        }
        View decor = window.getDecorView();
        // Starting from the current flags keeps the other system UI bits as they are; only the two
        // light-bar bits are set or cleared.
        int flags = decor.getSystemUiVisibility();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the status bar icons dark, so darkFont true sets
        // it and false clears it.
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = darkNavigationIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
