/*
 * Reacts to ad lifecycle callbacks for a dismissable dialog, reading and writing the dialog's
 * stored ad view and ad request through static accessors on DismissableDialog. bindAdView records
 * the view and request. loadAd hides the stored view and may cancel the dialog. loadAdIfNeeded
 * destroys the stored request, empties the ad container and makes the continue button clickable
 * again. preloadAd, showAd and dismissAd do nothing.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.lanvelia.R$id;
import com.lanvelia.view.ImagePressView;

public final class AdListener3 implements AdActionListener {
    /**
     * The dialog whose ad state every callback reads or changes.
     */
    public final DismissableDialog host;

    public AdListener3(DismissableDialog goldRewardDialog) {
        this.host = goldRewardDialog;
    }

    @Override
    public void loadAd(String tag, AdRequestInfo adRequestInfo) {
        View adView = DismissableDialog.getAdView(this.host);
        if (adView != null) {
            // View.INVISIBLE hides the ad view but keeps its layout space.
            adView.setVisibility(View.INVISIBLE);
        }
        Integer interactionType;
        if (adRequestInfo != null) {
            interactionType = adRequestInfo.getInteractionType();
        } else {
            interactionType = null;
        }
        // Cancels the dialog only when the request reports interaction type 2; a null request or
        // any other type leaves it open.
        if (interactionType != null && interactionType.intValue() == 2) {
            this.host.cancel();
        }
    }

    @Override
    public void preloadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void bindAdView(String tag, View view, AdRequestInfo adRequestInfo) {
        // A null view leaves the previously stored request and view in place.
        if (view != null) {
            DismissableDialog.setAdCallback(this.host, adRequestInfo);
            DismissableDialog.setAdView(this.host, view);
        }
    }

    @Override
    public void showAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo) {
        // Destroys whatever request bindAdView last stored, before the container's views are
        // removed.
        AdRequestInfo adCallback = DismissableDialog.getAdCallback(this.host);
        if (adCallback != null) {
            adCallback.destroy();
        }
        FrameLayout frameLayout = (FrameLayout) this.host.findViewById(R$id.ad_container);
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        ImagePressView imagePressView = (ImagePressView) this.host.findViewById(R$id.continue_btn);
        if (imagePressView != null) {
            imagePressView.setClickable(true);
        }
    }

    @Override
    public void dismissAd(String tag, AdRequestInfo adRequestInfo) {
    }
}
