/*
 * Passes a feed-ad SDK request result back to the AdLoader callback held by a LoadFeedAdTask.
 * Errors and empty results are reported as failures. On success the first ad is stored on the
 * task's loader before onLoaded fires. If the callback is null, the outcome is dropped.
 */
package app.core;

import android.support.annotation.Nullable;

import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsFeedAd;

import java.util.List;

public class FeedAdLoadListener implements IAdRequestManager.FeedAdListener {
    public final LoadFeedAdTask adHolder;

    public FeedAdLoadListener(LoadFeedAdTask adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        LoadFeedAdTask holder = this.adHolder;
        AdLoader.AdLoadCallback callback = holder.callback;
        if (callback != null) {
            // The SDK's message and code are wrapped in AdError2, message first.
            callback.onLoadFailed(holder.feedAdLoader, true, new AdError2(errorMessage, errorCode));
        }
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        // A null list and an empty list are both treated as no fill and reported as
        // AdError2.NO_AD.
        if (list != null && list.size() != 0) {
            // Only list.get(0) is kept and any further ads are ignored. It is stored before
            // onLoaded so the callback can already read it.
            FeedAdHolder.setFeedAd(this.adHolder.feedAdLoader, list.get(0));
            LoadFeedAdTask holder = this.adHolder;
            AdLoader.AdLoadCallback callback = holder.callback;
            if (callback != null) {
                callback.onLoaded(holder.feedAdLoader, true);
            }
            return;
        }
        LoadFeedAdTask holder = this.adHolder;
        AdLoader.AdLoadCallback callback = holder.callback;
        if (callback != null) {
            callback.onLoadFailed(holder.feedAdLoader, true, AdError2.NO_AD);
        }
    }
}
