/*
 * Runnable that asks the Kuaishou SDK for a feed ad at the request's position ID, with
 * FeedAdLoadListener receiving the result through this task's fields.
 */
package app.core;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.protocol.model.AdScene;

public class LoadFeedAdTask implements Runnable {
    public final FeedAdHolder feedAdLoader;
    public final AdConfig2 request;
    public final AdLoader.AdLoadCallback callback;

    public LoadFeedAdTask(FeedAdHolder loader, AdConfig2 request, AdLoader.AdLoadCallback callback) {
        this.feedAdLoader = loader;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The position ID must be a decimal number; for example, "123abc" makes Long.parseLong
        // throw NumberFormatException before any request is made.
        AdScene adScene = new AdScene(Long.parseLong(request.posId));
        // Exactly one ad is requested per run.
        adScene.adNum = 1;
        KsAdSDK.getAdManager().loadFeedAd(adScene, new FeedAdLoadListener(this));
    }
}
