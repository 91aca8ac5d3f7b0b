/*
 * Empties the app's stored preferences through the PackageContextInfo singleton so that the next
 * application starts without values an earlier test class saved. Nothing happens while
 * AppContext.application is unset.
 */
package testsupport;

import app.core.AppContext;
import app.core.PackageContextInfo;

/**
 * Test classes of one run share a Robolectric sandbox, and the app's preferences singleton
 * (PackageContextInfo) keeps the first application's store: what an earlier class left there
 * (token, switches, timers) would reach the next application. Call in {@code @BeforeClass}, before
 * this class's application starts, to start as a fresh install.
 */
public final class FreshInstall {

    private FreshInstall() {
    }

    public static void clearPreferences() {
        if (AppContext.application != null) {
            // commit writes synchronously, unlike apply, so the store is already empty when this
            // call returns and before the application reads it.
            PackageContextInfo.getInstance().getStorage().prefs.edit().clear().commit();
        }
    }
}
