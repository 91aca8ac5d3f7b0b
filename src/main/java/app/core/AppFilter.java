/*
 * Filters an app list down to the entries whose package name the package manager can launch.
 */
package app.core;

import android.content.pm.PackageManager;

import com.lanvelia.active.AppBean;


import java.util.ArrayList;

/**
 * Keeps the offered apps that are installed here and can be opened.
 */
public final class AppFilter {
    private AppFilter() {
    }

    public static ArrayList<AppBean> filter(ArrayList<AppBean> apps) {
        // A null list gives null back. Otherwise a new list is returned, which may be empty.
        if (apps == null) {
            return null;
        }
        PackageManager pm = AppContext.getApplication().getPackageManager();
        ArrayList<AppBean> out = new ArrayList<>();
        for (AppBean app : apps) {
            // A launch intent exists only for installed packages that have a launcher entry. Null
            // entries and entries without a package name are skipped.
            if (app != null && app.packageName != null && pm.getLaunchIntentForPackage(app.packageName) != null) {
                out.add(app);
            }
        }
        return out;
    }
}
