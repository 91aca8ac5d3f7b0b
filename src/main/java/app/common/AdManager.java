/*
 * Translates the scratch screens' ad calls into calls on AdLoader3 (loadAd) and AdManager4 (native
 * loads, views, release), and reports their callbacks to an AdListener. loadAd wraps the listener
 * in an Events object. When Events gets bindAdView, it stores the native view in the shared views
 * map under the tag it was given. showAd(adId, container) later takes that view out of the map and
 * adds it to the container, so each stored view can be shown only once. releaseAd drops any stored
 * view and releases the ad in AdManager4.
 */
package app.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.ad.stragegy.AdParams;

import java.util.HashMap;
import java.util.Map;

import app.core.AdActionListener;
import app.core.AdLoader3;
import app.core.AdManager4;
import app.core.AdRequestInfo;
import app.core.ListenerMarker;

/**
 * The scratch screens' ad calls by position id, carried out by the app's ad layer (AdLoader3 for
 * loadAd, AdManager4 for the native ads of dialogs): a full-screen ad shows itself once loaded, a
 * native ad's view waits for showAd(adId, container).
 */
public final class AdManager {
    /**
     * Created when the class loads, so every caller shares one views map.
     */
    private static final AdManager INSTANCE = new AdManager();

    /** Native views loaded by loadAd and not yet shown, by position id. */
    private final Map<String, View> views = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Loads the ad of adId; the placement decides its kind (type is the caller's hint only). */
    public void loadAd(Activity activity, String adId, String tag, AdListener listener, int type) {
        // tag and type are not passed on, and a new Events is made for each call, so each load
        // reports onAdLoaded at most once.
        AdLoader3.loadAd(activity, adId, new Events(listener), null);
    }

    /** Puts the loaded native view of adId into container; a full-screen ad is already showing. */
    public void showAd(String adId, ViewGroup container) {
        // Removing the view from the map means a second showAd for the same id finds nothing and
        // returns; a null adId skips the lookup.
        View view = adId == null ? null : views.remove(adId);
        if (view == null || container == null) {
            return;
        }
        // Android refuses to add a view that already has a parent, so the view is detached from
        // any earlier container first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clearing the container leaves the ad view as its only child.
        container.removeAllViews();
        container.addView(view);
    }

    public void loadNativeAd(Activity activity, String adId, String tag, AdListener listener, int type) {
        // Results come back through a ListenerMarker. A load calls onAdLoaded(null), so native
        // loads never carry an AdRequestInfo, and a failure calls onAdError with "no ad for " plus
        // the id.
        AdManager4.getInstance().loadAd(activity, new AdParams(adId, 0, 0, 0, 0), new ListenerMarker() {
            @Override
            public void onAdLoaded(String id) {
                if (listener != null) {
                    listener.onAdLoaded(null);
                }
            }

            @Override
            public void onAdFailed(String id) {
                if (listener != null) {
                    listener.onAdError("no ad for " + id);
                }
            }
        }, type);
    }

    public View getNativeAdView(Activity activity, int layoutId, String adId, String gameId, boolean clickable) {
        // The view comes from AdManager4 for this layout and id; gameId is not passed on.
        return AdManager4.getInstance().createView(activity, layoutId, adId, null, clickable);
    }

    public void releaseAd(String adId) {
        views.remove(adId);
        AdManager4.getInstance().releaseAd(adId);
    }

    /** AdLoader3's events (see AdSdkLoadListener) told to an AdListener. */
    private final class Events implements AdActionListener {
        private final AdListener listener;
        /**
         * Set on the first bindAdView or showAd, so onAdLoaded fires once even when both callbacks
         * arrive.
         */
        private boolean loaded;

        Events(AdListener listener) {
            this.listener = listener;
        }

        private void loaded(AdRequestInfo info) {
            if (!loaded) {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(info);
                }
            }
        }

        @Override
        public void bindAdView(String tag, View view, AdRequestInfo info) {
            // Stored under the tag, so showAd(adId, container) finds the view only when that tag
            // equals the adId it is given.
            views.put(tag, view);
            loaded(info);
        }

        @Override
        public void showAd(String tag, AdRequestInfo info) {
            // A show with no earlier bindAdView still reports onAdLoaded first, then
            // onAdImpression.
            loaded(info);
            if (listener != null) {
                listener.onAdImpression();
            }
        }

        /**
         * The loadAd callback is reported to the listener as a click.
         */
        @Override
        public void loadAd(String tag, AdRequestInfo info) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        /**
         * The preloadAd callback is reported as a finished rewarded video.
         */
        @Override
        public void preloadAd(String tag, AdRequestInfo info) {
            if (listener != null) {
                listener.onRewardedVideoCompleted();
            }
        }

        /**
         * The loadAdIfNeeded callback is reported as the ad being closed; shouldBackgroundLoad is
         * ignored.
         */
        @Override
        public void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo info) {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        /**
         * The dismissAd callback is reported as an error, with "no ad for " plus the tag.
         */
        @Override
        public void dismissAd(String tag, AdRequestInfo info) {
            if (listener != null) {
                listener.onAdError("no ad for " + tag);
            }
        }
    }
}
