/*
 * Handles the result of a hot ad load for one placement. A ready state is saved into the
 * AdCacheManager and turned into an ad list for the listener. A state that is not ready, or any
 * Throwable raised along the way, gives the listener null instead. Each path logs under
 * AdCacheManager's tag.
 */
package app.core;

import android.content.Context;

import java.util.List;

public class HotLoadCallback implements SplashDispatcher.LoadCallback {
    public final AdCacheManager hotLoader;
    public final AdCacheManager.ListCallback listener;
    public final String placement;
    public final Context context;

    public HotLoadCallback(AdCacheManager adCacheManager, Context context, String str, AdCacheManager.ListCallback listCallback) {
        this.hotLoader = adCacheManager;
        this.context = context;
        this.placement = str;
        this.listener = listCallback;
    }

    @Override
    public void onLoaded(CoinTaskState state) {
        // Catching Throwable means a failure while saving or building the list still reaches the
        // listener, as null.
        try {
            DebugLog.logInfoTagged(AdCacheManager.getTag(), "aw hot load net");
            if (state.isReady) {
                // The response is saved before the list is built, so the cached response stays
                // even if building the list then throws.
                AdCacheManager.saveResponse(hotLoader, state);
                List list = AdCacheManager.buildAdList(hotLoader, context, state, placement);
                // The listener is optional; with none, the list is built and then dropped.
                if (this.listener != null) {
                    this.listener.onResult(list);
                }
            } else {
                DebugLog.logInfoTagged(AdCacheManager.getTag(), "aw hot fail");
                if (this.listener != null) {
                    this.listener.onResult(null);
                }
            }
        } catch (Throwable e) {
            DebugLog.logInfoTagged(AdCacheManager.getTag(), "aw hot e: " + e.toString());
            if (this.listener != null) {
                this.listener.onResult(null);
            }
        }
    }
}
