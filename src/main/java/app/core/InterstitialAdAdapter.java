/*
 * Connects an external ad SDK to the app's ad adapter contract. load starts the SDK with a Setting
 * built for an Activity. createView fills a layout with the ad's icon, image, title, description
 * and button, then passes the views to the SDK. createView and isReady succeed only when both the
 * setting and adInfo fields are set. This class never assigns them, except in destroy, which sets
 * both to null.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrazo.ad.stragegy.AdInfo;
import com.pw.us.Setting;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：构建广告视图并加载广告
 */

public class InterstitialAdAdapter extends BaseAdAdapter
{
    public Setting setting;
    public AdInfo adInfo;
    public AdListeners.AdKind listener;

    @Override
    public ViewGroup createView(final AdListeners.AdKind listener, final AdRequest adPlaceConfigs,
                                   AdInfo2 loadedAdInfo)
    {
        this.listener = listener;
        // Without both a setting and ad info there is nothing to show, so the listener gets
        // AD_NOT_READY and no view is built.
        if (setting == null || adInfo == null) {
            if (listener != null) {
                listener.onError(this, AdError2.AD_NOT_READY);
            }
            return null;
        } else {
            // Inflated without a parent from the config's layout id. Each child id may be missing
            // from the layout, so every lookup below is null-checked.
            View view = LayoutInflater.from(loadedAdInfo.context).inflate(adPlaceConfigs.layoutId, null, false);
            if (view != null) {
                ImageView iconImageView = view.findViewById(adPlaceConfigs.iconId);
                if (iconImageView != null) {
                    AdImageLoader.load(loadedAdInfo.context, adInfo.getIconUrl(), iconImageView);
                }

                ViewGroup imageContainer = view.findViewById(adPlaceConfigs.imageContainerId);
                ImageView imageContainerImgView = null;
                if (imageContainer != null) {
                    // A new ImageView is added inside the image container to hold the main ad
                    // image, and it also becomes clickable.
                    imageContainerImgView = new ImageView(loadedAdInfo.context);
                    imageContainer.addView(imageContainerImgView);
                    AdImageLoader.load(loadedAdInfo.context, adInfo.getImageUrl(), imageContainerImgView);
                }

                ViewGroup hiddenContainer = view.findViewById(adPlaceConfigs.hiddenContainerId);
                if (hiddenContainer != null) {
                    // INVISIBLE hides the container but keeps its space in the layout, unlike
                    // GONE.
                    hiddenContainer.setVisibility(View.INVISIBLE);
                }

                final View titleTextView = view.findViewById(adPlaceConfigs.titleId);
                // Text is set only when the view found is a TextView; a view of any other type is
                // left unchanged.
                if (titleTextView instanceof TextView) {
                    ((TextView) titleTextView).setText(adInfo.getTitle());
                }

                final View descTextView = view.findViewById(adPlaceConfigs.descId);
                if (descTextView instanceof TextView) {
                    ((TextView) descTextView).setText(adInfo.getDesc());
                }

                // Clickable views are gathered in this order: the main image, the action button,
                // then each extra id found in the layout.
                List<View> clickViewList = new ArrayList<View>();
                if (imageContainerImgView != null) {
                    clickViewList.add(imageContainerImgView);
                }

                final View explodeButton = view.findViewById(adPlaceConfigs.buttonId);
                // The button gets the ad's button text only if it is a TextView, but it is made
                // clickable whatever its type.
                if (explodeButton instanceof TextView) {
                    ((TextView) explodeButton).setText(adInfo.getBtnText());
                }
                if (explodeButton != null) {
                    clickViewList.add(explodeButton);
                }

                if (adPlaceConfigs.extraIds != null) {
                    for (Integer extraId : adPlaceConfigs.extraIds) {
                        View extraView = view.findViewById(extraId);
                        if (extraView != null) {
                            clickViewList.add(extraView);
                        }
                    }
                }

                View[] clickViewArray = new View[clickViewList.size()];
                clickViewList.toArray(clickViewArray);
                setting.setClickViewList(clickViewArray);
                // The root is cast to ViewGroup, so the layout's root must be a ViewGroup. The
                // click views and the root go into the same setting that the SDK load call then
                // receives.
                setting.setViewGroup((ViewGroup) view);
                AdSdkFacade.loadAd(loadedAdInfo.context, setting);
            }
            return (ViewGroup) view;
        }
    }

    @Override
    public void load(Context context, final AdListeners.AdLoadCallback wrapperListener,
                     AdInfo2 adInfo1, AdConfig2 adConfig) {
        // The parent load runs first, and the listener is told of the start before any
        // availability check.
        super.load(context, wrapperListener, adInfo1, adConfig);
        if (wrapperListener != null) {
            wrapperListener.onLoadStart(this);
        }

        // An unavailable SDK fails the load with SDK_UNAVAILABLE and false as the second argument;
        // the non-Activity failure below passes true.
        if(!AdSdkStatus.getInstance().isAvailable()) {
            if (wrapperListener != null) {
                wrapperListener.onLoadFailed(this, false, AdError2.SDK_UNAVAILABLE);
            }
            return;
        }

        // The SDK is started only with an Activity; any other context fails the load with code -1.
        if(context instanceof Activity)
        {
            String slotId = adConfig.slotId;
            // The AdSettingListener receives both this adapter and the wrapper listener, so SDK
            // results can reach either.
            Setting setting1 = new Setting((Activity)context, 1, slotId, new AdSettingListener(this, wrapperListener));
            AdSdkFacade.startSdk((Activity)context, setting1);
        }
        else{
            if (wrapperListener != null) {
                wrapperListener.onLoadFailed(this, true, new AdError2("context not instanceof Activity", -1));
            }
        }
    }

    @Override
    public boolean isReady()
    {
        // Ready only when both fields are set, the same test createView applies.
        return setting != null && adInfo != null;
    }

    @Override
    public void destroy()
    {
        // Dropping both references makes isReady false, and createView reports AD_NOT_READY until
        // the fields are set again.
        if(setting != null)
        {
            setting = null;
        }
        if(adInfo != null)
        {
            adInfo = null;
        }
    }
}
