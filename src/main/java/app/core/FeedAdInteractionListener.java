/*
 * Forwards click and show events from a KsFeedAd to the listener held by a FeedAdHolder, passing
 * the holder so the receiver knows which ad fired. Each event is dropped when the holder has no
 * listener, and dislike clicks are ignored.
 */
package app.core;

import com.kwad.sdk.export.i.KsFeedAd;

public class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {

    public final FeedAdHolder feedAdHolder;

    public FeedAdInteractionListener(FeedAdHolder holder) {
        this.feedAdHolder = holder;
    }

    @Override
    public void onAdClicked() {
        if (FeedAdHolder.getListener(this.feedAdHolder) != null) {
            FeedAdHolder.getListener(this.feedAdHolder).onAdClick(this.feedAdHolder);
        }
    }

    @Override
    public void onAdShow() {
        if (FeedAdHolder.getListener(this.feedAdHolder) != null) {
            FeedAdHolder.getListener(this.feedAdHolder).onAdShow(this.feedAdHolder);
        }
    }

    @Override
    public void onDislikeClicked() {
    }
}
