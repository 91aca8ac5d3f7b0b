/*
 * Drives the turntable fragment's bottom ad slot from ad events, with the AdContainerLayout
 * turn_bottom_ad_layout serving as the container. A call to loadAdIfNeeded destroys the current
 * ad, then empties and hides the container. A call to loadAd empties and hides it, then asks the
 * fragment for a new bottom ad. A call to bindAdView stores the new request as fragment.mBottomAd
 * and puts the view into the container, so the next loadAdIfNeeded can destroy it. The remaining
 * callbacks do nothing.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.turntable.TurntableFragment;
import com.lanvelia.view.AdContainerLayout;
import kotlin.jvm.internal.Intrinsics;

public final class TurntableAdListener implements AdActionListener {
    public final TurntableFragment fragment;

    public void loadAdIfNeeded(String adId, boolean preload, AdRequestInfo requestInfo) {
        // The ad stored by bindAdView is destroyed before its view is removed; the mBottomAd field
        // itself is not cleared here.
        AdRequestInfo bottomAd = this.fragment.mBottomAd;
        if (bottomAd != null) {
            bottomAd.destroy();
        }
        ((AdContainerLayout)this.fragment.getView().findViewById(R.id.turn_bottom_ad_layout)).removeAllViews();
        FrameLayout layout = (FrameLayout)((AdContainerLayout)this.fragment.getView().findViewById(R.id.turn_bottom_ad_layout));
        Intrinsics.checkExpressionValueIsNotNull(layout, "turn_bottom_ad_layout");
        // The container stays hidden until bindAdView makes it visible again.
        layout.setVisibility(View.GONE);
    }

    public void loadAd(String adId, AdRequestInfo requestInfo) {
        ((AdContainerLayout)this.fragment.getView().findViewById(R.id.turn_bottom_ad_layout)).removeAllViews();
        FrameLayout layout = (FrameLayout)((AdContainerLayout)this.fragment.getView().findViewById(R.id.turn_bottom_ad_layout));
        Intrinsics.checkExpressionValueIsNotNull(layout, "turn_bottom_ad_layout");
        layout.setVisibility(View.GONE);
        // Loading starts only after the old views have been cleared and hidden, so the slot stays
        // empty while the new ad loads.
        this.fragment.loadBottomAd();
    }

    public void showAd(String adId, AdRequestInfo requestInfo) {
    }

    public void preloadAd(String adId, AdRequestInfo requestInfo) {
    }

    public void bindAdView(String adId, View adView, AdRequestInfo requestInfo) {
        // A null view leaves both the slot and mBottomAd unchanged.
        if (adView != null) {
            // Storing requestInfo here is what lets loadAdIfNeeded destroy this ad later.
            this.fragment.mBottomAd = requestInfo;

            // The container is looked up again before each step, and each step is skipped if the
            // lookup returns null.
            FrameLayout layout = (FrameLayout)((AdContainerLayout)this.fragment.getView().findViewById(R.id.turn_bottom_ad_layout));
            if (layout != null) {
                layout.removeAllViews();
            }
            layout = (FrameLayout)((AdContainerLayout)this.fragment.getView().findViewById(R.id.turn_bottom_ad_layout));
            if (layout != null) {
                layout.addView(adView);
            }
            layout = (FrameLayout)((AdContainerLayout)this.fragment.getView().findViewById(R.id.turn_bottom_ad_layout));
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        }

    }

    public void dismissAd(String adId, AdRequestInfo requestInfo) {
    }

    public TurntableAdListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }
}
