/*
 * Bridges a native ad request to the loader's listener. A load error becomes an AdError2 carrying
 * the message and code. A non-empty result stores its first ad on the loader's host and reports
 * success. A null or empty list is reported as AdError2.EMPTY. Each report is skipped when the
 * loader has no listener.
 */
package app.core;

import android.support.annotation.Nullable;

import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsNativeAd;

import java.util.List;

public class NativeAdLoadListener2 implements IAdRequestManager.NativeAdListener {
    public final AdLoadRunnable loader;

    public NativeAdLoadListener2(AdLoadRunnable adLoadRunnable) {
        this.loader = adLoadRunnable;
    }

    @Override
    public void onError(int code, String message) {
        if (this.loader.listener != null) {
            this.loader.listener.onLoadFailed(this.loader.host, true, new AdError2(message, code));
        }
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (list != null && (!list.isEmpty())) {
            // Only the first ad is kept; any further ads in the list are dropped.
            NativeAdRenderer.setAd(this.loader.host, list.get(0));
            if (this.loader.listener != null) {
                this.loader.listener.onLoaded(this.loader.host, true);
            }
        } else if (this.loader.listener != null) {
            this.loader.listener.onLoadFailed(this.loader.host, true, AdError2.EMPTY);
        }
    }
}
