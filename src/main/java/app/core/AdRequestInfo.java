/*
 * Contract for a loaded ad handed to the app's callbacks. AdSdkLoader keeps one per position id
 * and calls destroy when it releases that id.
 */
package app.core;

/**
 * The loaded ad an AdActionListener callback is about: its type ("native", "ins", "rvideo"...),
 * how a click is handled, and destroy() to release it.
 */
public interface AdRequestInfo {
    /** The ad's kind, as the mediation source names it (e.g. "rvideo", "ins", "native"). */
    String getValue();

    /** The SDK's interaction type of the ad; 2 = a click opens a page in the browser. */
    Integer getInteractionType();

    /**
     * Frees the loaded ad; LoadedAdInfo does this by releasing its AdLoader.
     */
    void destroy();
}
