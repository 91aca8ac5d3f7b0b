/*
 * Holds one Application in a static field that must be set with setApplication before
 * getApplication is called.
 */
package app.core;

import android.app.Application;

public class AppContext {
    public static Application application;

    public static synchronized Application getApplication() {
        // Reading before any set, or after a set with null, throws rather than returning null.
        if (application == null) {
            throw new RuntimeException("GlobalApplication is null or dead.");
        }
        return application;
    }

    public static void setApplication(Application application) {
        AppContext.application = application;
    }

}
