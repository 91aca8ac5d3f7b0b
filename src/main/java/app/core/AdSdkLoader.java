/*
 * Loads a placement by trying its sources in priority order. sorted makes a priority-ordered copy
 * of the list. An Attempt walks it: it creates an adapter per source and calls init with itself as
 * the AdLoadCallback. It moves on only when that source reports failure, and stops at the first
 * success. Normal loads end at the given Result; splash loads end at a SplashShow that binds the
 * ad into its container. loadedAds keeps the ad last registered per position id until release
 * destroys it.
 */
package app.core;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a placement: tries its ad sources one after another, by priority (lowest first), through
 * the SDK adapters (AdAdapterFactory) until one loads, and hands that AdLoader to the
 * AdSdkLoadListener; when none loads, the listener hears the last error.
 */
public final class AdSdkLoader {
    public static final AdSdkLoader INSTANCE = new AdSdkLoader();

    /** The ad last loaded for each position id, until it is released or loaded again. */
    public final Map<String, AdRequestInfo> loadedAds = new HashMap<>();

    public static AdSdkLoader getInstance() {
        return INSTANCE;
    }

    /** Records the state of a position's ad; a load that starts (loaded false) drops the old ad. */
    public void updateState(String adId, String adType, boolean loaded) {
        // Only a starting load (loaded false) has an effect: it destroys the position's previous
        // ad.
        if (!loaded) {
            release(adId);
        }
    }

    public void register(String adId, AdRequestInfo ad) {
        loadedAds.put(adId, ad);
    }

    /** Destroys the ad loaded for adId, if any. */
    public void release(String adId) {
        // The entry is removed before destroy, so a repeated release of the same id does nothing.
        AdRequestInfo ad = adId == null ? null : loadedAds.remove(adId);
        if (ad != null) {
            ad.destroy();
        }
    }

    /** Loads a native or full-screen placement for the app's ad calls. */
    public void load(Result listener, Activity activity, AdRequest adSlot, List<AdSourceConfig> sources,
                     AdLoadInfo info) {
        // index starts at -1, so the first next tries source 0. An empty source list reports
        // onFailed(EMPTY) at once.
        new Attempt(activity, null, sorted(sources), listener, adSlot).next(AdError2.EMPTY);
    }

    /** Loads a splash placement and shows it in container; the splash screen hears splashListener. */
    public void showSplash(SplashListener splashListener, Activity activity, ViewGroup container,
                           List<AdSourceConfig> sources) {
        SplashShow show = new SplashShow(splashListener, container);
        // The container goes into each source's AdInfo2 so the adapter can draw there; splash
        // loads have no native slot.
        new Attempt(activity, container, sorted(sources), show, null).next(AdError2.EMPTY);
    }

    public static List<AdSourceConfig> sorted(List<AdSourceConfig> sources) {
        // Copies the list so the caller's list is never reordered; null becomes an empty list.
        List<AdSourceConfig> list = sources == null ? new ArrayList<>() : new ArrayList<>(sources);
        // Collections.sort is stable, so sources with equal priority keep their configured order.
        // Example: priorities [3, 1, 3] give 1, then the first 3, then the second 3.
        Collections.sort(list, (a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
        return list;
    }

    /** Receives the outcome of a placement load. */
    public interface Result {
        void onLoaded(AdLoader loader, AdInfo2 info, AdSourceConfig source, AdRequest adSlot);

        void onFailed(AdError2 error);
    }

    /** The sources of one load still to try. */
    public static final class Attempt implements AdLoader.AdLoadCallback {
        public final Activity activity;
        public final ViewGroup container;
        public final List<AdSourceConfig> sources;
        public final Result result;
        public final AdRequest adSlot;
        /**
         * -1 means no source has been tried yet; after a call it is the index of the source in
         * progress.
         */
        public int index = -1;
        public AdInfo2 info;

        public Attempt(Activity activity, ViewGroup container, List<AdSourceConfig> sources, Result result,
                       AdRequest adSlot) {
            this.activity = activity;
            this.container = container;
            this.sources = sources;
            this.result = result;
            this.adSlot = adSlot;
        }

        public void next(AdError2 lastError) {
            // Sources without an adapter are skipped and lastError passes through unchanged.
            // Example: if source 0 has no adapter and source 1 has one, source 1 is started with
            // index 1. If no source has an adapter, onFailed gets the error that was passed in,
            // which is EMPTY on the first call.
            while (++index < sources.size()) {
                AdSourceConfig source = sources.get(index);
                AdLoader loader = AdAdapterFactory.createAdapter(source.getSdkName());
                if (loader == null) {
                    Logger.debug("no adapter for " + source.getSdkName());
                    continue;
                }
                // A fresh AdInfo2 per source replaces the field, so onLoaded always reports the
                // info of the source that loaded.
                info = new AdInfo2.Builder().setIndex(index).setPriority(source.getPriority())
                        .setStartTime(System.currentTimeMillis()).build();
                info.activity = activity;
                info.context = activity;
                info.container = container;
                info.adSource = AdAdapterFactory.platformCode(source.getSdkName());
                AdConfig2 config = new AdConfig2.Builder().setUnitId(source.getUnitId())
                        .setSource(source.getSdkName()).setPlatformId(info.adSource).build();
                // Returning here waits for the adapter's callback; the next source is tried only
                // when onLoadFailed calls next again.
                loader.init(activity, this, info, config);
                return;
            }
            result.onFailed(lastError);
        }

        @Override
        public void onLoadStart(AdLoader loader) {
        }

        @Override
        public void onLoaded(AdLoader loader, boolean fromSdk) {
            // index still points at the source whose load succeeded.
            result.onLoaded(loader, info, sources.get(index), adSlot);
        }

        @Override
        public void onLoadFailed(AdLoader loader, boolean fromSdk, AdError2 error) {
            // The failing source's error becomes lastError, so when the list runs out the caller
            // hears the last source's error.
            next(error);
        }
    }

    /** Shows a loaded splash ad in its container and reports to the splash screen. */
    public static final class SplashShow implements Result, AdLoader.AdKind {
        /**
         * info is set in onLoaded and handed to the splash listener with later show events.
         */
        public final SplashListener listener;
        public final ViewGroup container;
        public AdInfo2 info;

        public SplashShow(SplashListener listener, ViewGroup container) {
            this.listener = listener;
            this.container = container;
        }

        @Override
        public void onLoaded(AdLoader loader, AdInfo2 info, AdSourceConfig source, AdRequest adSlot) {
            this.info = info;
            // The listener hears the load before bindView starts showing the ad in the container.
            listener.onAdLoaded(info);
            loader.bindView(this, container, info);
        }

        @Override
        public void onFailed(AdError2 error) {
            listener.onAdFailed();
        }

        @Override
        public void onAdShow(AdLoader loader) {
            listener.onAdShown(info);
        }

        /**
         * Splash clicks are not reported.
         */
        @Override
        public void onAdClick(AdLoader loader) {
        }

        @Override
        public void onAdClose(AdLoader loader) {
            listener.onAdDismissed(info);
        }

        @Override
        public void onAdReward(AdLoader loader) {
        }

        @Override
        public void onAdError(AdLoader loader, AdError2 error) {
            // A show error is also reported as onAdFailed, so the listener can hear onAdLoaded and
            // then onAdFailed for the same load.
            listener.onAdFailed();
        }
    }
}
