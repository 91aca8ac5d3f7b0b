/*
 * Starts the AdStatManager singleton in two steps. init passes the application, the channel (in
 * two argument slots), the uk from TokenManager and the release flag. start only calls
 * runDeferredInit on the same singleton and does not use its application argument.
 */
package app.core;

import android.app.Application;

import com.lanvelia.global.util.http.TokenManager;

/**
 * Sets up the ad statistics client at app start: init hands it the app's channel and release
 * flag, start runs its deferred start-up work.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application application, String channel, boolean release) {
        AdStatManager.getInstance().init(application, "YOUR_STAT_SECRET_KEY", channel, "YOUR_STAT_APP_ID",
                TokenManager.getUk(), "YOUR_STAT_BID", channel, release);
    }

    public static void start(Application application) {
        AdStatManager.getInstance().runDeferredInit();
    }
}
