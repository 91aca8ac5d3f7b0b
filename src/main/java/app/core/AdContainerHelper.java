/*
 * Each method formats its arguments into one line and passes it to ErrorReporter2.log. Nothing is
 * stored, so calls may come in any order. Example: onAdLoaded("x", 1.5f, "r1") logs "splash
 * loaded, source x, price 1.5, request r1".
 */
package app.core;

/**
 * Reports what happens to the splash ad in its container (shown, loaded with its price,
 * closed, failed) to the ad log.
 */
public class AdContainerHelper {

    public void onAdShown(String source) {
        ErrorReporter2.log("splash shown, source " + source);
    }

    public void onAdLoaded(String source, float price, String requestId) {
        ErrorReporter2.log("splash loaded, source " + source + ", price " + price + ", request " + requestId);
    }

    public void reportAd(String source, String adKey, String adId) {
        ErrorReporter2.log("splash closed, source " + source + ", key " + adKey + ", id " + adId);
    }

    public void reportSource(String source) {
        ErrorReporter2.log("splash failed, source " + source);
    }
}
