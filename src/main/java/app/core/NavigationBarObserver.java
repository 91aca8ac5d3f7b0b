/*
 * Process-wide singleton that watches the system setting "navigationbar_is_min" and tells
 * listeners whether the navigation bar is shown. register must be given an Application before any
 * change can be delivered, and it subscribes at most once. onChange reads the setting and passes
 * its result to each listener in insertion order. The observer's handler uses the main looper, so
 * changes are delivered on the main thread.
 */
package app.core;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationBarObserver extends ContentObserver {
    public ArrayList<NavBarListener> listeners;
    public Application application;
    /**
     * Set only after a successful subscription, so a failed URI lookup lets a later register call
     * try again.
     */
    public Boolean registered = false;

    public NavigationBarObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static NavigationBarObserver getInstance() {
        return InstanceHolder.getInstance();
    }

    public void register(Application application) {
        this.application = application;
        if (Build.VERSION.SDK_INT >= 17 && this.application != null && this.application.getContentResolver() != null && !registered) {
            Uri aDefault = Settings.System.getUriFor("navigationbar_is_min");
            if (aDefault != null) {
                // Passing true also reports changes to URIs below this setting's URI.
                this.application.getContentResolver().registerContentObserver(aDefault, true, this);
                registered = true;
            }
        }
    }

    public void addListener(NavBarListener rk) {
        if (rk != null) {
            // The list is created lazily, and duplicates are skipped so each listener hears a
            // change once.
            if (this.listeners == null) {
                this.listeners = new ArrayList<>();
            }
            if (!this.listeners.contains(rk)) {
                this.listeners.add(rk);
            }
        }
    }

    public void removeListener(NavBarListener rk) {
        if (rk != null && this.listeners != null) {
            this.listeners.remove(rk);
        }
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        // With no listeners the setting is not even read.
        if (Build.VERSION.SDK_INT >= 17 && this.application != null && this.application.getContentResolver() != null && this.listeners != null && !this.listeners.isEmpty()) {
            // A missing setting reads as 0. A value of 1 passes false to listeners, while 0, a
            // missing setting or any other value passes true.
            int i = Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0);
            Iterator<NavBarListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onChanged(i != 1);
            }
        }
    }

    /**
     * The holder class builds the instance the first time getInstance is called, using class
     * initialization.
     */
    private static class InstanceHolder {
        public static final NavigationBarObserver instance = new NavigationBarObserver();

        public static NavigationBarObserver getInstance() {
            return instance;
        }
    }
}
