/*
 * Wraps a KsFeedAd as a BaseAdView. init reports the load start, then either fails at once with
 * NOT_INITIALIZED or posts a LoadFeedAdTask, which can store the ad through setFeedAd. createView
 * needs that ad and a context. It attaches an interaction listener that reaches the caller through
 * getListener, then returns the ad's view. release drops the ad, so isReady becomes false.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import com.kwad.sdk.export.i.KsFeedAd;

public class FeedAdHolder extends BaseAdView {
    public KsFeedAd feedAd;
    public AdLoader.AdKind listener;

    public static AdLoader.AdKind getListener(FeedAdHolder holder) {
        return holder.listener;
    }

    public static KsFeedAd setFeedAd(FeedAdHolder holder, KsFeedAd feedAd) {
        holder.feedAd = feedAd;
        return feedAd;
    }

    @Override
    public ViewGroup createView(final AdLoader.AdKind kind, AdRequest adRequest, AdInfo2 adInfo2) {
        // A missing ad or context reports NO_AD to the caller, if one was given, and yields no
        // view.
        if (this.feedAd == null || adInfo2.context == null) {
            if (kind != null) {
                kind.onAdError(this, AdError2.NO_AD);
            }
            return null;
        }
        // The caller is stored before the interaction listener is attached, so events from the ad
        // reach this caller.
        this.listener = kind;
        this.feedAd.setAdInteractionListener(new FeedAdInteractionListener(this));
        return (ViewGroup) this.feedAd.getFeedView(adInfo2.context);
    }

    @Override
    public void init(Context context, AdLoader.AdLoadCallback adLoadCallback, AdInfo2 adInfo2, AdConfig2 adConfig2) {
        super.init(context, adLoadCallback, adInfo2, adConfig2);
        if (adLoadCallback != null) {
            adLoadCallback.onLoadStart(this);
        }
        if (!KsAdManager.getInstance().isInitialized()) {
            if (adLoadCallback != null) {
                adLoadCallback.onLoadFailed(this, false, AdError2.NOT_INITIALIZED);
            }
        } else {
            Scheduler.post(new LoadFeedAdTask(this, adConfig2, adLoadCallback));
        }
    }

    @Override
    public boolean isReady() {
        return this.feedAd != null;
    }

    @Override
    public void release() {
        if (this.feedAd != null) {
            this.feedAd = null;
        }
    }
}
