/*
 * Shows one native ad as a view built from a caller-supplied layout. init reports load start and
 * asks the native ad SDK for one ad for the configured position, with LoadCallback2 as the load
 * listener. Once adData is set, createView inflates the layout, binds images and text by the ad's
 * pattern type, registers the clickable views and, for video ads, replaces the media container
 * contents with a MediaView. release destroys the ad data, after which isReady is false and
 * createView reports AD_NOT_READY.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdLoader extends AbstractAdView {

    public NativeUnifiedADData adData;

    /**
     * Static setter that stores the ad data on the given loader and returns the same value.
     */
    public static NativeUnifiedADData setAdData(GdtNativeAdLoader loader, NativeUnifiedADData adData) {
        loader.adData = adData;
        return adData;
    }

    @Override
    public ViewGroup createView(AdLoader.AdKind adKind, AdRequest request, AdInfo2 adInfo) {

        // Without loaded data or an activity no view is built; the error goes to adKind only when
        // adKind is non-null, and null is returned.
        if (adData == null || adInfo.activity == null) {
            if (adKind != null)
                adKind.onAdError(this, AdError2.AD_NOT_READY);
            return null;
        }

        NativeAdContainer mAdContent = new NativeAdContainer(adInfo.activity);

        ViewGroup adChildView = (ViewGroup) View.inflate(adInfo.activity, request.layoutId, null);
        mAdContent.addView(adChildView);
        ViewGroup frameLayout = (ViewGroup) adChildView.findViewById(request.mediaContainerId);

        ImageView imageView = new ImageView(adInfo.activity);
        // Math.random() * 100 truncated gives an id from 0 to 99; bindAdImages finds this
        // ImageView again through AQuery by that id.
        imageView.setId((int) (Math.random() * 100));
        if (frameLayout != null) frameLayout.addView(imageView);
        AQuery androidquery = new AQuery(adChildView);

        int pattern = adData.getAdPatternType();
        bindAdImages(adData, pattern, androidquery, request, imageView, adKind);


        List<View> clickableViews = new ArrayList<>();
        View titleView = adChildView.findViewById(request.actionViewId);
        if (titleView != null) {
            clickableViews.add(titleView);
            // Non-app ads get the fixed "查看详情" label on the action view; app ads keep the layout's
            // own text.
            if (titleView instanceof TextView && !adData.isAppAd()) {
                ((TextView) titleView).setText("查看详情");
            }
        }

        ViewGroup contentView = (ViewGroup) adChildView.findViewById(request.hiddenContainerId);
        // INVISIBLE hides the container but keeps its space in the layout, unlike GONE.
        if (contentView != null) contentView.setVisibility(View.INVISIBLE);

        List<Integer> integers = request.clickViewIds;
        if (integers != null) {
            for (Integer clickViewId : integers) {
                View clickView = adChildView.findViewById(clickViewId);
                if (clickView != null) clickableViews.add(clickView);
            }
        }

        adData.bindAdToView(adInfo.activity, mAdContent, null, clickableViews);

        // Pattern 2 is handled as video: the media container is emptied, which also removes the
        // ImageView added earlier, and a muted autoplay MediaView takes its place.
        if (adData.getAdPatternType() == 2) {
            if (frameLayout != null) {
                frameLayout.removeAllViews();
                MediaView mediaView = new MediaView(adInfo.activity);
                frameLayout.addView(mediaView);
                VideoOption.Builder builder = new VideoOption.Builder();
                builder.setAutoPlayMuted(true);

                adData.bindMediaView(mediaView, builder.build(), createMediaListener(adKind));
            } else {
                if (adKind != null)
                    adKind.onAdError(this, new AdError2("mediaView is null", -1));
                // In strict mode the missing container also throws, after the error has already
                // been reported.
                if (adInfo.strictMode)
                    throw new NullPointerException("mediaView is null");
            }
        } else if (adData.getAdPatternType() == 1
                || adData.getAdPatternType() == 4) {
            if (!clickableViews.contains(imageView))
                clickableViews.add(imageView);

        }

        adData.setNativeAdEventListener(new NativeAdEventAdapter(this, adKind));
        return mAdContent;
    }

    /**
     * Builds the video listener that forwards media events to adKind.
     */
    public final NativeADMediaListener createMediaListener(AdLoader.AdKind adKind) {
        NativeADMediaListener mediaListener = new NativeVideoListener(this, adKind);
        return mediaListener;
    }

    @Override
    public void init(Context context, AdLoader.AdLoadCallback adLoadCallback, AdInfo2 adInfo, AdConfig2 config) {
        super.init(context, adLoadCallback, adInfo, config);
        if (adLoadCallback != null)
            adLoadCallback.onLoadStart(this);

        // loadData(1) asks for a single ad; the result reaches the loader only through
        // LoadCallback2.
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, getGdtKey(), config.posId,
                new LoadCallback2(this, adLoadCallback));
        nativeUnifiedAD.setVideoPlayPolicy(1);
        nativeUnifiedAD.setVideoADContainerRender(1);
        nativeUnifiedAD.loadData(1);
    }


    /**
     * Fills the layout for patterns 1, 2 and 4. Patterns 1 and 2 put the icon in request.imageId
     * and the large image in the generated ImageView, whose ImageVisibilityCallback gets the load
     * result. Pattern 4 puts the large image in request.imageId and clears the ImageView. Pattern
     * 3 reports an error and any other pattern does nothing; in both cases the title and
     * description are left unset.
     */
    public final void bindAdImages(NativeUnifiedADData nad, int pattern, AQuery aQuery,
                              AdRequest request, ImageView imageView, AdLoader.AdKind adKind) {
        switch (pattern) {
            case 1:
            case 2:
                aQuery.id(request.imageId).image(nad.getIconUrl(), false, true);
                aQuery.id(imageView.getId()).image(nad.getImgUrl(), false, true, 0, 0, new ImageVisibilityCallback(this));
                break;
            case 4:
                aQuery.id(request.imageId).image(nad.getImgUrl(), false, true);
                aQuery.id(imageView.getId()).clear();
                break;
            case 3:
                if (adKind != null)
                    adKind.onAdError(this, new AdError2("getContextView: error type", 0));
                return;
            default:
                return;
        }
        aQuery.id(request.titleId).text(nad.getTitle());
        aQuery.id(request.descId).text(nad.getDesc());
    }

    @Override
    public boolean isReady() {
        return adData != null;
    }

    @Override
    public void release() {
        // Nulling adData makes isReady false and keeps destroy from being called twice.
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
    }

}
