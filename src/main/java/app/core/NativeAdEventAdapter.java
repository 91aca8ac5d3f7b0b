/*
 * Translates GDT native ad events into AdLoader.AdKind callbacks for one GdtNativeAdLoader.
 * Exposure becomes onAdShow and a click becomes onAdClick. An SDK error becomes an AdError2 with
 * the same message and code. With a null listener every event does nothing, and status changes are
 * always ignored.
 */
package app.core;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventAdapter implements NativeADEventListener {
    public final GdtNativeAdLoader ad;
    public final AdLoader.AdKind listener;

    public NativeAdEventAdapter(GdtNativeAdLoader ad2, AdLoader.AdKind kind) {
        this.ad = ad2;
        this.listener = kind;
    }

    @Override
    public void onADExposed() {
        AdLoader.AdKind adKind = this.listener;
        if (adKind != null) {
            adKind.onAdShow(this.ad);
        }
    }

    @Override
    public void onADClicked() {
        AdLoader.AdKind adKind = this.listener;
        if (adKind != null) {
            adKind.onAdClick(this.ad);
        }
    }

    @Override
    public void onADError(AdError adError) {
        AdLoader.AdKind adKind = this.listener;
        if (adKind != null) {
            adKind.onAdError(this.ad, new AdError2(adError.getErrorMsg(), adError.getErrorCode()));
        }
    }

    @Override
    public void onADStatusChanged() {
    }
}
