/*
 * Forwards each refresh request from RefreshCallback2 to the AppWallManager listener it was given,
 * and does nothing when that listener is null. The AdCacheManager reference is stored alongside
 * it.
 */
package app.core;

public class RefreshForwarder implements RefreshCallback2.RefreshListener {
    public final AdCacheManager owner;
    public final AppWallManager.OnRefreshListener listener;

    public RefreshForwarder(AdCacheManager adCacheManager, AppWallManager.OnRefreshListener onRefreshListener) {
        this.owner = adCacheManager;
        this.listener = onRefreshListener;
    }

    @Override // app.core.RefreshCallback2.RefreshListener
    public void onRefreshRequested() {
        AppWallManager.OnRefreshListener onRefreshListener = this.listener;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }
}
