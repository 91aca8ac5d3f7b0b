/*
 * Runnable that asks the KsAdSDK ad manager for one native ad for the placement in params.posId,
 * with results going to a NativeAdLoadListener2 built on this object.
 */
package app.core;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.protocol.model.AdScene;

public class AdLoadRunnable implements Runnable{

    public final NativeAdRenderer host;
    public final AdConfig2 params;
    public final AdLoader.AdLoadCallback listener;

    public AdLoadRunnable(NativeAdRenderer host, AdConfig2 params, AdLoader.AdLoadCallback listener) {
        this.host = host;
        this.params = params;
        this.listener =listener;
    }

    @Override
    public void run() {
        // posId must be a decimal long string; otherwise parseLong throws NumberFormatException
        // before any request is made.
        AdScene scene = new AdScene(Long.parseLong(this.params.posId));
        scene.adNum = 1;
        KsAdSDK.getAdManager().loadNativeAd(scene, new NativeAdLoadListener2(this));
    }
}
