/*
 * Adapts the GDT native listener to the mediation callback. A non-empty result stores its first ad
 * on the loader and reports success, and anything else reports a failure.
 */
package app.core;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Takes the first GDT native ad of a load into the GdtNativeAdLoader and reports the result.
 */
public class LoadCallback2 implements NativeADUnifiedListener {
    public final GdtNativeAdLoader loader;
    public final AdLoader.AdLoadCallback callback;

    public LoadCallback2(GdtNativeAdLoader loader, AdLoader.AdLoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        // A null or empty list goes through onNoAD with the no-fill code and message, so callers
        // see one failure path for both cases.
        if (ads == null || ads.isEmpty()) {
            onNoAD(new AdError(AdError2.NO_FILL.getCode(), AdError2.NO_FILL.getMessage()));
            return;
        }
        GdtNativeAdLoader.setAdData(loader, ads.get(0));
        if (callback != null) {
            callback.onLoaded(loader, true);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (callback != null) {
            callback.onLoadFailed(loader, true, new AdError2(error.getErrorMsg(), error.getErrorCode()));
        }
    }
}
