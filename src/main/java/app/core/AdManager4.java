/*
 * Keeps at most one loaded native ad per position id. loadAd queries the position's placement and
 * loads its sources through AdSdkLoader with no layout. The Keep result stores the winning
 * AdLoader in ads and tells the ListenerMarker. createView later draws that kept ad into a layout
 * chosen at draw time, and every release-style call removes the entry and releases its loader.
 * Show events of kept ads only reach Loaded's logging.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.renrazo.ad.stragegy.AdParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native ads kept by position id: loadAd loads the position's ad (MediationManager, AdSdkLoader)
 * and tells the ListenerMarker; createView then draws the kept ad into a layout; release drops it.
 */
public final class AdManager4 {
    public static final AdManager4 INSTANCE = new AdManager4();

    /** The loaded, not yet released ad of each position id. */
    public final Map<String, Loaded> ads = new HashMap<>();

    public static AdManager4 getInstance() {
        return INSTANCE;
    }

    public static AdManager4 instance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, AdParams params, ListenerMarker listener, int count) {
        String adId = params == null ? null : params.getAdId();
        // A null params, a null or empty id, or a null activity fails at once. In that case adId
        // passed to onAdFailed may be null.
        if (adId == null || adId.isEmpty() || activity == null) {
            if (listener != null) {
                listener.onAdFailed(adId);
            }
            return;
        }
        MediationManager.getInstance().queryPlacement(adId, new Callback2<PlacementConfig>() {
            @Override
            public void onResult(PlacementConfig placement) {
                // A null placement gives null sources. AdSdkLoader.sorted turns that into an empty
                // list, so the load ends at once with onFailed(EMPTY).
                List<AdSourceConfig> sources = placement == null ? null : placement.getSdkList();
                // No layout and no AdLoadInfo are given here: the layout is picked later in
                // createView.
                AdSdkLoader.getInstance().load(new Keep(adId, listener), activity, null, sources, null);
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onAdFailed(adId);
                }
            }
        });
    }

    public void load(Activity activity, AdParams params, ListenerMarker listener, int count) {
        loadAd(activity, params, listener, count);
    }

    /** Drops an older ad of the position before it is loaded again. */
    public void prepareAd(String adId) {
        // Releasing first means a later load starts from an empty slot for adId.
        release(adId);
    }

    /**
     * Draws the kept ad of adId into layoutId (ids as AdLoader3.buildConfig names them); null when
     * no ad of adId is loaded.
     */
    public View createView(Activity activity, int layoutId, String adId, ListenerMarker listener, boolean allClickable) {
        // Null for a null id or for an id with no kept ad, for example before loading or after
        // release.
        Loaded loaded = adId == null ? null : ads.get(adId);
        if (loaded == null) {
            return null;
        }
        // The draw's activity replaces the load's activity on the kept AdInfo2, so the adapter
        // builds views in the activity actually showing them.
        loaded.info.activity = activity;
        loaded.info.context = activity;
        // Only the AdRequest of the built config is used; gameId and gameName stay null.
        AdRequest request = AdLoader3.buildConfig(layoutId, null, null, allClickable).adSlot;
        // Passes the Loaded entry as the AdKind, so this ad's show events go to its logging.
        return loaded.loader.createView(loaded, request, loaded.info);
    }

    public View createAdView(Activity activity, int layoutId, String adId, ListenerMarker listener, boolean allClickable) {
        return createView(activity, layoutId, adId, listener, allClickable);
    }

    public void release(String adId) {
        // The entry is removed before release, so a second call for the same id finds nothing and
        // does not release the loader twice.
        Loaded loaded = adId == null ? null : ads.remove(adId);
        if (loaded != null) {
            loaded.loader.release();
        }
    }

    /**
     * releaseAd, cancelAd, onAdClosed and onAdDismissed all behave like release: the entry is
     * dropped and its loader released.
     */
    public void releaseAd(String adId) {
        release(adId);
    }

    public void cancelAd(String adId) {
        release(adId);
    }

    public void onAdClosed(String adId) {
        release(adId);
    }

    public void onAdDismissed(String adId) {
        release(adId);
    }

    /** Keeps the ad a load brings and tells the caller. */
    public final class Keep implements AdSdkLoader.Result {
        /**
         * Keep is an inner class, so onLoaded writes into the ads map of the AdManager4 that
         * created it.
         */
        public final String adId;
        public final ListenerMarker listener;

        public Keep(String adId, ListenerMarker listener) {
            this.adId = adId;
            this.listener = listener;
        }

        @Override
        public void onLoaded(AdLoader loader, AdInfo2 info, AdSourceConfig source, AdRequest adSlot) {
            // Releases the previous ad of adId before storing the new one, so the old loader is
            // freed, not just overwritten in the map.
            release(adId);
            ads.put(adId, new Loaded(adId, loader, info));
            if (listener != null) {
                listener.onAdLoaded(adId);
            }
        }

        @Override
        public void onFailed(AdError2 error) {
            Logger.debug("no ad for " + adId + ": " + error);
            if (listener != null) {
                listener.onAdFailed(adId);
            }
        }
    }

    /** A kept ad; its show events are only logged. */
    public static final class Loaded implements AdLoader.AdKind {
        public final String adId;
        public final AdLoader loader;
        public final AdInfo2 info;

        public Loaded(String adId, AdLoader loader, AdInfo2 info) {
            this.adId = adId;
            this.loader = loader;
            this.info = info;
        }

        @Override
        public void onAdShow(AdLoader loader) {
            Logger.debug("shown " + adId);
        }

        @Override
        public void onAdClick(AdLoader loader) {
            Logger.debug("clicked " + adId);
        }

        @Override
        public void onAdClose(AdLoader loader) {
            Logger.debug("closed " + adId);
        }

        /**
         * Rewards are neither logged nor reported for kept native ads.
         */
        @Override
        public void onAdReward(AdLoader loader) {
        }

        @Override
        public void onAdError(AdLoader loader, AdError2 error) {
            Logger.debug("ad of " + adId + " failed: " + error);
        }
    }
}
