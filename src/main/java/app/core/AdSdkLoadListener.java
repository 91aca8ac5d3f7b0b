/*
 * Serves as both the result of an AdSdkLoader load and the show-event sink of the loaded ad, so
 * one instance lives from load to close. loaded is set once in onLoaded and passed to every later
 * callback. Every call to the app's listener is skipped when owner.fallbackCallback is null.
 */
package app.core;

import android.view.ViewGroup;

/**
 * Delivers a loaded placement to the app's AdActionListener: a native ad's view goes to
 * bindAdView, a full-screen ad is shown at once. Show events map to the listener as showAd
 * (shown), loadAd (clicked), preloadAd (rewarded), loadAdIfNeeded (closed) and dismissAd
 * (failed or no ad).
 */
public class AdSdkLoadListener implements AdSdkLoader.Result, AdLoader.AdKind {
    public final AdLoadCallback owner;
    public final PlacementConfig placement;
    /**
     * Stays null until onLoaded, which is why onFailed passes null to dismissAd.
     */
    public LoadedAdInfo loaded;

    public AdSdkLoadListener(AdLoadCallback owner, PlacementConfig placement) {
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public void onLoaded(AdLoader loader, AdInfo2 info, AdSourceConfig source, AdRequest adSlot) {
        // The kind is the source's SDK name with its platform prefix removed. Registering it under
        // owner.adId lets a later AdSdkLoader.release destroy this ad.
        loaded = new LoadedAdInfo(loader, AdAdapterFactory.removePlatformPrefix(source.getSdkName()));
        AdSdkLoader.getInstance().register(owner.adId, loaded);
        // Without a placement (AdSdkManagerImpl passes null), a given slot means native and no
        // slot means full screen. Example: preloadAds passes a null slot, so adType is "" and the
        // ad goes to bindAd, which shows it.
        String adType = placement != null ? placement.getAdType() : (adSlot != null ? "native" : "");
        if ("native".equals(adType) || "banner".equals(adType)) {
            // A missing slot or an adapter that returns no view becomes NOT_READY through
            // onAdError, so the listener hears dismissAd.
            ViewGroup view = adSlot == null ? null : loader.createView(this, adSlot, info);
            if (view == null) {
                onAdError(loader, AdError2.NOT_READY);
            } else if (owner.fallbackCallback != null) {
                owner.fallbackCallback.bindAdView(owner.adId, view, loaded);
            }
        } else {
            loader.bindAd(this, info);
        }
    }

    @Override
    public void onFailed(AdError2 error) {
        Logger.debug("no ad for " + owner.adId + ": " + error);
        if (owner.fallbackCallback != null) {
            owner.fallbackCallback.dismissAd(owner.adId, null);
        }
    }

    @Override
    public void onAdShow(AdLoader loader) {
        if (owner.fallbackCallback != null) {
            owner.fallbackCallback.showAd(owner.adId, loaded);
        }
    }

    @Override
    public void onAdClick(AdLoader loader) {
        if (owner.fallbackCallback != null) {
            owner.fallbackCallback.loadAd(owner.adId, loaded);
        }
    }

    @Override
    public void onAdClose(AdLoader loader) {
        if (owner.fallbackCallback != null) {
            // The flag passed on close is always false.
            owner.fallbackCallback.loadAdIfNeeded(owner.adId, false, loaded);
        }
    }

    @Override
    public void onAdReward(AdLoader loader) {
        if (owner.fallbackCallback != null) {
            owner.fallbackCallback.preloadAd(owner.adId, loaded);
        }
    }

    @Override
    public void onAdError(AdLoader loader, AdError2 error) {
        Logger.debug("ad of " + owner.adId + " failed: " + error);
        if (owner.fallbackCallback != null) {
            owner.fallbackCallback.dismissAd(owner.adId, loaded);
        }
    }

    /** The loaded ad as the app's callbacks see it. */
    public static final class LoadedAdInfo implements AdRequestInfo {
        public final AdLoader loader;
        public final String kind;

        public LoadedAdInfo(AdLoader loader, String kind) {
            this.loader = loader;
            this.kind = kind;
        }

        @Override
        public String getValue() {
            return kind;
        }

        @Override
        public Integer getInteractionType() {
            return null;
        }

        @Override
        public void destroy() {
            loader.release();
        }
    }
}
