/*
 * Both factory methods always return null, so callers must handle a null AdLoader for either kind.
 */
package app.core;

/**
 * The Sigmob ("sigmob") ad sources: the app has no adapter of this SDK, so each kind gives
 * null (AdSdkLoader skips the source).
 */
public final class SigmobAdFactory {
    public static AdLoader createVideo() {
        return null;
    }

    public static AdLoader createRewardVideo() {
        return null;
    }
}
