package app.core;

import android.text.TextUtils;

/**
 * Splash ad configuration.
 */
public final class SplashConfig {
    public static final SplashConfig INSTANCE = new SplashConfig();

    public static final String TAG = "SplashManager";
    public static boolean enabled;
    public static String adId;

    static {
        enabled = true;
        adId = AdPositionIds.INSTANCE.getPositionId(AdSlot2.KAIPING);
    }

    /**
     * Whether splash ad should be shown.
     */
    public final boolean isEnabled() {
        return enabled && !TextUtils.isEmpty(adId);
    }

    /**
     * Ad placement id for splash.
     */
    public final String getAdId() {
        return adId;
    }
}
