/*
 * Single entry point that stores the Application in AppContext; it must run before any code calls
 * AppContext.getApplication.
 */
package app.core;

import android.app.Application;

/**
 * Makes the application reachable through AppContext from attachBaseContext on, before any
 * onCreate code reads preferences or resources.
 */
public final class ContextInitializer {

    private ContextInitializer() {
    }

    public static void init(Application application) {
        AppContext.setApplication(application);
    }
}
