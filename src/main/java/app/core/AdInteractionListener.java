/*
 * Connects ad callbacks to the reward view held in adHolder. bindAdView saves the request info as
 * the holder's callback and passes it the ad view. loadAdIfNeeded later destroys that saved
 * callback, empties ad_container and makes continue_btn clickable again, which readies the holder
 * for the next ad. loadAd hides the holder's outer action view and cancels the holder when the
 * interaction type is 2. preloadAd, showAd and dismissAd do nothing.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.view.ImagePressView;

public final class AdInteractionListener implements AdActionListener {
    public final RewardView adHolder;

    @Override
    public void loadAd(String pid, AdRequestInfo adRequestInfo) {
        View actionView = adHolder.getAdOutActionView();
        if (actionView != null) {
            // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
            actionView.setVisibility(View.INVISIBLE);
        }

        Integer interactionType;
        if (adRequestInfo != null) {
            interactionType = adRequestInfo.getInteractionType();
        } else {
            interactionType = null;
        }

        // A null request or a null type never cancels, because the Integer is unboxed only after
        // the null check.
        if (interactionType != null && interactionType.intValue() == 2) {
            this.adHolder.cancel();
        }

    }

    @Override
    public void preloadAd(String pid, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAdIfNeeded(String pid, boolean isPreload, AdRequestInfo adRequestInfo) {
        AdRequestInfo callback = adHolder.getCallback();
        if (callback != null) {
            callback.destroy();
        }

        FrameLayout container = (FrameLayout) adHolder.findViewById(R.id.ad_container);
        if (container != null) {
            container.removeAllViews();
        }

        ImagePressView close = (ImagePressView) adHolder.findViewById(R.id.continue_btn);
        if (close != null) {
            close.setClickable(true);
        }
    }

    @Override
    public void showAd(String pid, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void bindAdView(String pid, View adView, AdRequestInfo adRequestInfo) {
        // With a null view nothing is saved, so the callback from an earlier bind stays in place.
        if (adView != null) {
            adHolder.setCallback(adRequestInfo);
            adHolder.bindAdView(adView);
        }

    }

    @Override
    public void dismissAd(String pid, AdRequestInfo adRequestInfo) {
    }

    public AdInteractionListener(RewardView signGoldRewardDialog) {
        this.adHolder = signGoldRewardDialog;
    }
}
