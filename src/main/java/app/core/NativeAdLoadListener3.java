/*
 * Receives the express-ad load result for a NativeAdHolder. Errors and empty results go to the
 * holder's loadCallback as failures unless the controller was canceled. On success the first ad is
 * stored on the controller as both the current and the pending ad, and its render is started.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeAdLoadListener3 implements TTAdNative.NativeExpressAdListener {

    public final NativeAdHolder host;

    public NativeAdLoadListener3(NativeAdHolder host) {
        this.host = host;
    }

    @Override
    public void onError(int code, String message) {
        // An existing ad on the controller is canceled before the error is handled.
        if (ExpressAdController.getAd(host.controller) != null) {
            ExpressAdController.getAd(host.controller).cancel();
        }
        // A canceled controller gets no callback for the error.
        if (ExpressAdController.isCanceled(host.controller)) return;

        if (host.loadCallback != null) {
            host.loadCallback.onResult(host.controller, true,
                    new AdError2(message, code));
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (ExpressAdController.isCanceled(host.controller)) return;

        // A null or empty list is reported as AdError2.EMPTY_ERROR with the failure flag set to
        // true.
        if (list == null || list.size() == 0) {
            if (host.loadCallback != null) {
                host.loadCallback.onResult(host.controller, true,
                        AdError2.EMPTY_ERROR);
            }
            return;
        }

        // Only the first ad of the list is kept; any further ads are ignored.
        ExpressAdController.setAd(host.controller, list.get(0));
        ExpressAdController.setPendingAd(host.controller,
                list.get(0));

        ExpressAdController.getPendingAd(host.controller).render();
    }
}
