/*
 * Adapts the reward-video SDK's load callbacks to AdLoader.AdLoadCallback for a
 * KsRewardVideoAdapter. Errors are wrapped in AdError2 with the SDK's message and code. A null or
 * empty list is reported as AdError2.EMPTY. Otherwise the first ad is stored on the adapter and
 * onLoaded is called.
 */
package app.core;

import android.support.annotation.Nullable;

import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsRewardVideoAd;

import java.util.List;

public class RewardVideoLoadListener implements IAdRequestManager.RewardVideoAdListener {
    public final AdLoader.AdLoadCallback callback;
    public final KsRewardVideoAdapter owner;

    public RewardVideoLoadListener(final KsRewardVideoAdapter owner, AdLoader.AdLoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(final int code, final String msg) {
        // The callback is optional; when it is null, failures are simply dropped.
        if (this.callback != null) {
            final AdError2 mt = new AdError2(msg, code);
            this.callback.onLoadFailed(owner, true, mt);
        }
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable final List<KsRewardVideoAd> list) {
        if (list == null || list.isEmpty()) {
            if (this.callback != null) {
                this.callback.onLoadFailed(owner, true, AdError2.EMPTY);
            }
        }
        else {
            final KsRewardVideoAd ksRewardVideoAd = list.get(0);
            // Stored before notifying, so the callback can already find the ad on the adapter; any
            // further ads in the list are ignored.
            KsRewardVideoAdapter.setRewardAd(owner, ksRewardVideoAd);
            if (this.callback != null) {
                this.callback.onLoaded(owner, true);
            }
        }
    }
}
