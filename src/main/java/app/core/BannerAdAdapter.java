/*
 * Wraps an SDK banner view as an ad view. init reports load start, requires an Activity context,
 * builds the banner with the configured position id and starts loading it. createView later hands
 * out that built view, and release destroys it and clears the field.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

public class BannerAdAdapter extends AbstractAdView {

    public UnifiedBannerView bannerView;
    public AdLoader.AdKind callback;

    public static AdLoader.AdKind getCallback(BannerAdAdapter adapter) {
        return adapter.callback;
    }

    @Override
    public ViewGroup createView(AdLoader.AdKind callback, AdRequest adRequest, AdInfo2 adInfo2) {
        // Without a built banner view, it returns null and reports NO_AD through the callback kept
        // from an earlier call, if there is one. Otherwise it stores the new callback first.
        if (this.bannerView == null) {
            if (this.callback != null) {
                this.callback.onAdError(this, AdError2.NO_AD);
            }
            return null;
        }
        this.callback = callback;
        return this.bannerView;
    }

    @Override
    public void init(Context context, AdLoader.AdLoadCallback listener, AdInfo2 adInfo, AdConfig2 adConfig) {
        super.init(context, listener, adInfo, adConfig);

        if (listener != null) {
            listener.onLoadStart(this);
        }

        // A non-Activity context fails the load with code -1 and leaves bannerView null, so
        // isReady stays false and createView returns null.
        if(!(context instanceof  Activity)){
            if (listener != null) listener.onLoadFailed(this,true,new AdError2("context not instanceof Activity",-1));
            return;
        }

        BannerAdListener adListener = new BannerAdListener(this, listener);

        this.bannerView = new UnifiedBannerView((Activity)context, getGdtKey(), adConfig.posId, adListener);

        bannerView.loadAD();
    }


    @Override
    public boolean isReady() {
        return this.bannerView != null;
    }

    @Override
    public void release() {
        if (this.bannerView != null) {
            bannerView.destroy();
            this.bannerView = null;
        }
    }
}
