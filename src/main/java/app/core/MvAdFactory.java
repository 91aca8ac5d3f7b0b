/*
 * Each factory method returns null unconditionally, one for each ad kind: insert, native, reward
 * video, video and banner. Callers must check every result for null.
 */
package app.core;

/**
 * The Mintegral ("mv") ad sources: the app has no adapter of this SDK, so each kind gives
 * null (AdSdkLoader skips the source).
 */
public final class MvAdFactory {
    public static AdLoader createInsert() {
        return null;
    }

    public static AdLoader createNative() {
        return null;
    }

    public static AdLoader createRewardVideo() {
        return null;
    }

    public static AdLoader createVideo() {
        return null;
    }

    public static AdLoader createBanner() {
        return null;
    }
}
