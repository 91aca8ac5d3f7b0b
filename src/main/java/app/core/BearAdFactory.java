/*
 * Every factory method returns null, so no bear source is ever created.
 */
package app.core;

/**
 * The in-house ("bear") ad sources: the adapters of this SDK are not in the app, so each
 * kind gives null (AdSdkLoader skips the source).
 */
public final class BearAdFactory {
    /**
     * Callers of any of these methods must handle a null AdLoader.
     */
    public static AdLoader createRewardVideo() {
        return null;
    }

    public static AdLoader createNative() {
        return null;
    }

    public static AdLoader createInsert() {
        return null;
    }

    public static AdLoader createOfferWall() {
        return null;
    }

    public static AdLoader createOpen() {
        return null;
    }
}
