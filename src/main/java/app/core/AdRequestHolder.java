/*
 * Runnable that asks the Kuaishou SDK for a full-screen video for the position in config.posId.
 * The answer goes to a FullScreenVideoListener built on this holder, which carries the ad, the
 * config and the load callback.
 */
package app.core;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.protocol.model.AdScene;

/**
 * Requests the Kuaishou full-screen video of a KsFullScreenAd; the result comes back through
 * FullScreenVideoListener.
 */
public class AdRequestHolder implements Runnable {
    public final KsFullScreenAd ad;
    public final AdConfig2 config;
    public final AdLoader.AdLoadCallback callback;

    public AdRequestHolder(KsFullScreenAd ad, AdConfig2 config, AdLoader.AdLoadCallback callback) {
        this.ad = ad;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        // posId must be a decimal number that fits in a long. A null or non-numeric value makes
        // Long.parseLong throw NumberFormatException inside run, and then no request is made.
        AdScene scene = new AdScene(Long.parseLong(config.posId));
        KsAdSDK.getAdManager().loadFullScreenVideoAd(scene, new FullScreenVideoListener(this));
    }
}
