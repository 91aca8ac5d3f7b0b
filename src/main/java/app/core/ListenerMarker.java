package app.core;

/**
 * What AdManager4 tells the caller of a load: the position's ad has loaded (createView can now
 * build it) or no ad came. Both do nothing unless the caller needs them.
 */
public interface ListenerMarker {
    default void onAdLoaded(String adId) {
    }

    default void onAdFailed(String adId) {
    }
}
