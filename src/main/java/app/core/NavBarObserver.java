/*
 * Watches a ROM-specific navigation bar setting and passes its state to BooleanCallback listeners.
 * register picks the settings URI for MIUI or EMUI and subscribes once. onChange reads the same
 * key back and gives every listener one boolean. Below API 17, or on other ROMs, nothing is
 * registered.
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

public final class NavBarObserver extends ContentObserver {
    public Application application;
    public ArrayList<BooleanCallback> listeners;
    /**
     * Boxed flag that stops register from subscribing twice; it turns true only after a URI was
     * found and registered.
     */
    public Boolean registered = false;

    /**
     * Holder class: the JVM creates the instance when getInstance first touches it.
     */
    private static class SingletonHolder {
        public static final NavBarObserver INSTANCE = new NavBarObserver(null);

        public static NavBarObserver getInstance() {
            return INSTANCE;
        }
    }

    public NavBarObserver(NavBarObserverMarker marker) {
        this();
    }

    public NavBarObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static NavBarObserver getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        boolean z2 = false;
        if (Build.VERSION.SDK_INT < 17) {
            return;
        }
        if (this.application != null && this.application.getContentResolver() != null && this.listeners != null) {
            ArrayList<BooleanCallback> list = this.listeners;
            if (!list.isEmpty()) {
                // Reads the key for the current ROM, defaulting to 0 when it is absent. On EMUI
                // the System table is used when usesSystemSettingsTable says so or below API 21,
                // otherwise the Global table. Any other ROM yields 0.
                int i = RomChecker.isMiui() ? Settings.Global.getInt(this.application.getContentResolver(), "force_fsg_nav_bar", 0) : RomChecker.isEmui() ? (RomChecker.usesSystemSettingsTable() || Build.VERSION.SDK_INT < 21) ? Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0) : Settings.Global.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0) : 0;
                Iterator<BooleanCallback> it2 = this.listeners.iterator();
                while (it2.hasNext()) {
                    BooleanCallback next = it2.next();
                    // i does not change inside the loop, so every listener gets the same value:
                    // false when the setting is 1, true for anything else, such as 0.
                    if (i != 1) {
                        z2 = true;
                    }
                    next.onChanged(z2);
                }
            }
        }
    }

    public void register(Application application2) {
        this.application = application2;
        if (Build.VERSION.SDK_INT < 17) {
            return;
        }
        if (this.application != null && this.application.getContentResolver() != null && !this.registered) {
            Uri uri = null;
            if (RomChecker.isMiui()) {
                uri = Settings.Global.getUriFor("force_fsg_nav_bar");
            } else if (RomChecker.isEmui()) {
                if (RomChecker.usesSystemSettingsTable() || Build.VERSION.SDK_INT < 21) {
                    uri = Settings.System.getUriFor("navigationbar_is_min");
                } else {
                    uri = Settings.Global.getUriFor("navigationbar_is_min");
                }
            }
            if (uri != null) {
                // notifyForDescendants is true, so changes under the URI also trigger onChange.
                this.application.getContentResolver().registerContentObserver(uri, true, this);
                this.registered = true;
            }
        }
    }

    public void removeListener(BooleanCallback booleanCallback) {
        if (booleanCallback != null && this.listeners != null) {
            this.listeners.remove(booleanCallback);
        }
    }
}
