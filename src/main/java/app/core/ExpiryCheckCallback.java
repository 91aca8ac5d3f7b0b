/*
 * On each connectivity change, clears the CacheManager's cache once more than four hours have
 * passed since the stored last-coin time. Any error thrown along the way is swallowed.
 */
package app.core;

public class ExpiryCheckCallback implements ConnectivityMonitor.ConnectivityListener {
    public final CacheManager owner;

    public ExpiryCheckCallback(CacheManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConnectivityChanged() {
        try {
            // 1000 * 60 * 60 * 4 = 14,400,000 ms, or four hours; a gap of exactly that length does
            // not clear the cache.
            if (System.currentTimeMillis() - AppPrefs.getLastCoinTime(CacheManager.getAppContext(owner)) > 1000 * 60 * 60 * 4) {
                CacheManager.clearCache(owner);
            }
        } catch (Throwable ignored) {
        }
    }
}
