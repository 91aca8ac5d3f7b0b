/*
 * Preferences instance for the whole process, stored under the app's package name and created from
 * the application context.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;

public class PackageContextInfo extends BasePreferences {
    public Context context2;

    public PackageContextInfo(@NonNull Context context) {
        super(context);
        // context2 is assigned before init() runs, so getStorageName can already read it.
        this.context2 = context;
        init();
    }


    public static PackageContextInfo getInstance() {
        return InstanceHolder.get();
    }

    private static class InstanceHolder {
        /**
         * Holder-class initialization delays creation until getInstance is first called.
         */
        public static PackageContextInfo instance = new PackageContextInfo(AppContext.getApplication());

        public static PackageContextInfo get() {
            return instance;
        }
    }

    @Override
    public String getStorageName() {
        return context2.getPackageName();
    }

}
