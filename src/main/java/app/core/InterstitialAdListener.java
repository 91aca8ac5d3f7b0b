/*
 * Connects ad lifecycle callbacks to an invite reward dialog. Binding stores the ad request info
 * and attaches the ad view. The reload hook destroys the previous ad, clears the ad container and
 * re-enables the continue button. loadAd hides the current ad view. The dismiss, preload and show
 * callbacks do nothing.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvelia.R$id;
import com.lanvelia.view.ImagePressView;

public final class InterstitialAdListener implements AdActionListener {
    public final InviteGoldRewardDialog dialog;

    @Override
    public final void dismissAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public final void preloadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public final void showAd(String tag, AdRequestInfo adRequestInfo) {
    }

    public InterstitialAdListener(InviteGoldRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void bindAdView(String tag, View view, AdRequestInfo adRequestInfo) {
        // A null view leaves the dialog's stored ad controller and view unchanged.
        if (view != null) {
            InviteGoldRewardDialog.setAdController(this.dialog, adRequestInfo);
            InviteGoldRewardDialog.attachAdView(this.dialog, view);
        }
    }

    @Override
    public final void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo) {
        // The previous ad is destroyed before its container is emptied, so the old view is
        // released first.
        AdRequestInfo previousAd = InviteGoldRewardDialog.getAdController(this.dialog);
        if (previousAd != null) {
            previousAd.destroy();
        }
        FrameLayout frameLayout = (FrameLayout) this.dialog.findViewById(R$id.ad_container);
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        // The continue button is cast to ImagePressView and used as an ImageView. If it is absent,
        // nothing is re-enabled.
        ImageView imagePressView = (ImagePressView) this.dialog.findViewById(R$id.continue_btn);
        if (imagePressView != null) {
            imagePressView.setClickable(true);
        }
    }

    @Override
    public final void loadAd(String tag, AdRequestInfo adRequestInfo) {
        View adView = InviteGoldRewardDialog.getAdView(this.dialog);
        if (adView != null) {
            // INVISIBLE hides the ad view but keeps its layout space.
            adView.setVisibility(View.INVISIBLE);
        }
        Integer interactionType;
        if (adRequestInfo != null) {
            interactionType = adRequestInfo.getInteractionType();
        } else {
            interactionType = null;
        }
        // Only interaction type 2 cancels the dialog. A null request info or a missing type leaves
        // the dialog open.
        if (interactionType != null && interactionType.intValue() == 2) {
            this.dialog.cancel();
        }
    }
}
