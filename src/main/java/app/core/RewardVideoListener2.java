/*
 * Bridges KsRewardVideoAd interaction events to the app's AdKind callback, always passing the
 * wrapping KsRewardVideoAdapter as the ad. Clicks, page dismissal, play start, reward verification
 * and play errors map to click, close, show, reward and error. Every forward is skipped when the
 * callback is null, and the end of playback is not forwarded.
 */
package app.core;

import com.kwad.sdk.export.i.KsRewardVideoAd;

public class RewardVideoListener2 implements KsRewardVideoAd.RewardAdInteractionListener {
    public final KsRewardVideoAdapter ad;
    public final AdLoader.AdKind callback;

    public RewardVideoListener2(final KsRewardVideoAdapter ad, final AdLoader.AdKind callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        if (this.callback != null) {
            this.callback.onAdClick(this.ad);
        }
    }

    @Override
    public void onPageDismiss() {
        if (this.callback != null) {
            this.callback.onAdClose(this.ad);
        }
    }

    @Override
    public void onVideoPlayError(final int what, final int extra) {
        if (this.callback != null) {
            // The player's what value is passed as the numeric argument and extra is formatted
            // into the text; what 1 with extra -38 passes "extra = -38" and 1 to AdError2.
            this.callback.onAdError(this.ad, new AdError2(String.format("extra = %s", extra), what));
        }
    }

    @Override
    public void onVideoPlayEnd() {

    }

    @Override
    public void onVideoPlayStart() {
        if (this.callback != null) {
            this.callback.onAdShow(this.ad);
        }
    }

    @Override
    public void onRewardVerify() {
        if (this.callback != null) {
            this.callback.onAdReward(this.ad);
        }
    }
}
