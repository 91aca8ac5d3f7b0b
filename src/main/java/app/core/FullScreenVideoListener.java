/*
 * Adapts the ad SDK's full-screen video load events to the app's AdLoadCallback for one pending
 * request, and stores the loaded ad on the request's ad object.
 */
package app.core;

import android.support.annotation.Nullable;

import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;

import java.util.List;

public class FullScreenVideoListener
        implements IAdRequestManager.FullScreenVideoAdListener {

    public final AdRequestHolder request;

    public FullScreenVideoListener(AdRequestHolder request) {
        this.request = request;
    }

    @Override
    public void onError(int code, String message) {
        // The callback is read from the request at each event and skipped when null. The SDK's
        // message and code are wrapped into AdError2 unchanged.
        AdLoader.AdLoadCallback callback = request.callback;
        if (callback != null) {
            callback.onLoadFailed(request.ad, true, new AdError2(message, code));
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        // Only the first ad in the list is kept. A null or empty list is reported as a failure
        // with AdError2.EMPTY rather than as a load.
        if (list != null && !list.isEmpty()) {
            KsFullScreenAd.setAd(request.ad, list.get(0));
            AdLoader.AdLoadCallback callback = request.callback;
            if (callback != null) {
                callback.onLoaded(request.ad, true);
            }
        } else {
            AdLoader.AdLoadCallback callback = request.callback;
            if (callback != null) {
                callback.onLoadFailed(request.ad, true,
                        AdError2.EMPTY);
            }
        }
    }
}
