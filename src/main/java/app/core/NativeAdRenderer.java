/*
 * Renders a native ad from the ad SDK into a layout described by the request. init checks that the
 * SDK manager is initialized and passes loading to Scheduler with an AdLoadRunnable. Once setAd
 * stores an ad, isReady is true. createView inflates the layout, fills the media container
 * according to the material type, adds a logo and download info, and registers the clickable views
 * with the ad. release only drops the ad reference.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kwad.sdk.export.i.KsNativeAd;
import com.kwad.sdk.nativead.KsImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class NativeAdRenderer extends BaseAdView {

    public KsNativeAd ad;
    /**
     * renderImage and renderVideo set these fields, and the values stay from earlier calls. They
     * are added to the clickable views only when the media container exists.
     */
    public ImageView imageView;
    public View videoView;

    public static KsNativeAd getAd(NativeAdRenderer renderer) {
        return renderer.ad;
    }

    public static KsNativeAd setAd(NativeAdRenderer renderer, KsNativeAd ad) {
        renderer.ad = ad;
        return ad;
    }

    @Override
    public ViewGroup createView(AdLoader.AdKind callback, AdRequest adRequest, AdInfo2 adInfo) {

        // Needs a loaded ad, a request with layout ids, and an activity. If any is missing, it
        // reports NO_AD and returns null.
        if (this.ad == null || adRequest == null || adInfo.activity == null) {
            if (callback != null) {
                callback.onAdError(this, AdError2.NO_AD);
            }
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(adInfo.activity);


        // The root of this layout must be a ViewGroup, because it is later cast to one, registered
        // and returned.
        View rootView = inflater.inflate(adRequest.layoutId, null, false);
        ViewGroup adContainer = (ViewGroup) rootView.findViewById(adRequest.mediaContainerId);

        // Material type 1 renders a video, 2 renders the first image, and 3 adds nothing. Any
        // other value also adds no media.
        switch (ad.getMaterialType()) {
            case 3:
                renderNothing(adInfo, adContainer);
                break;
            case 2:
                renderImage(adInfo, adContainer);
                break;
            case 1: {
                renderVideo(adInfo, adContainer);
                break;
            }
        }

        ad.getAppScore();
        ad.getAppDownloadCountDes();
        ImageView ksAdLabelView = null;

        ViewGroup parent = (ViewGroup) rootView.findViewById(adRequest.hiddenContainerId);
        if (parent != null) {
            parent.setVisibility(View.VISIBLE);

            // A 20 by 20 dp logo view goes into the hidden container, which is then made visible.
            // If that container is absent, no logo is drawn.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    DeviceUtils.dpToPx(adInfo.activity, 20.0F),
                    DeviceUtils.dpToPx(adInfo.activity, 20.0F));

            ksAdLabelView = new ImageView(adInfo.activity);
            parent.addView(ksAdLabelView, params);
        }
        if (ksAdLabelView != null) {
            ksAdLabelView.setVisibility(View.VISIBLE);
            // 展示方式 2 ：自行绘制广告标识
            final ByteArrayOutputStream logoStream = new ByteArrayOutputStream();
            try {
                // The SDK logo bitmap is encoded as full-quality PNG bytes, which Glide then
                // loads. Any failure is reported, and the stream is still closed in the finally
                // block.
                ad.getSdkLogo().compress(Bitmap.CompressFormat.PNG, 100, logoStream);
                Glide.with(adInfo.activity).load(logoStream.toByteArray()).into(ksAdLabelView);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            } finally {
                try {
                    logoStream.close();
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        }

        List<View> clickViewList = new ArrayList<>();
        // 视频和大图都支持点击和下载


        if (adContainer != null) {
            if (imageView != null) clickViewList.add(imageView);
            if (videoView != null) clickViewList.add(videoView);
        }

        // The action view is clickable too. When it is a TextView, it shows the ad's action
        // description.
        View actionView = rootView.findViewById(adRequest.actionViewId);

        if (actionView != null) {
            clickViewList.add(actionView);
        }

        if (actionView instanceof TextView) {
            ((TextView) actionView).setText(ad.getActionDescription());
        }

        // For interaction type 1, the icon, app name and description views are filled from the ad.
        // Each one is filled only if it exists and has the right type.
        if (ad.getInteractionType() == 1) {


            // 展示方式2：自行展示下载信息
            ImageView iconView = (ImageView) rootView.findViewById(adRequest.imageId);
            if (iconView != null) {
                Glide.with(adInfo.activity).load(ad.getAppIconUrl()).into(iconView);
            }

            View nameView = rootView.findViewById(adRequest.titleId);
            if (nameView instanceof TextView) {
                ((TextView) nameView).setText(ad.getAppName());
            }
            View descView = rootView.findViewById(adRequest.descId);
            if (descView instanceof TextView) {
                ((TextView) descView).setText(ad.getAdDescription());
            }
        }

        // Extra clickable views listed by id in the request are added. Ids not found in the layout
        // are skipped.
        List<Integer> clickIds = adRequest.clickViewIds;
        if (clickIds != null) {
            for (Integer id : clickIds) {
                View view = rootView.findViewById(id);
                if (view != null) {
                    clickViewList.add(view);
                }
            }
        }

        ViewGroup adView = (ViewGroup) rootView;
        // Interaction events go to a NativeAdInteractionListener with the caller's callback.
        // Download status updates go to a listener tied to the action view.
        ad.registerViewForInteraction(adView, clickViewList, new NativeAdInteractionListener(this, callback));

        AppDownloadStatusListener downloadListener = new AppDownloadStatusListener(this, actionView);
        ad.setDownloadListener(downloadListener);

        return adView;
    }

    public final void renderNothing(AdInfo2 adInfo, ViewGroup adContainer) {

    }

    /**
     * A new image view replaces the container's contents. Without a container no image is loaded,
     * but the field still holds the new view.
     */
    public final void renderImage(AdInfo2 adInfo, ViewGroup adContainer) {
        imageView = new ImageView(adInfo.activity);
        // 大图广告
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.addView(imageView);
        } else {
            return;
        }
        // Only the first image is used, and only when it is valid.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            KsImage image = (KsImage) ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                Glide.with(adInfo.activity).load(image.getImageUrl()).into(imageView);
            }
        }
    }

    public final void renderVideo(AdInfo2 adInfo, ViewGroup adContainer) {
        // 视频广告
        boolean showMiniWindow = false;
        videoView = ad.getVideoView(adInfo.activity, showMiniWindow);
        // The video view is added only when it has no parent, because Android refuses to add a
        // view that is already attached elsewhere.
        if (adContainer != null && videoView != null && videoView.getParent() == null) {
            adContainer.removeAllViews();
            adContainer.addView(videoView);
        }
    }

    @Override
    public void init(Context context, AdLoader.AdLoadCallback callback, AdInfo2 adInfo, AdConfig2 adConfig) {

        super.init(context, callback, adInfo, adConfig);
        // Load start is reported before the SDK check. So a callback receives onLoadStart even
        // when the load then fails with SDK_NOT_READY.
        if (callback != null) {
            callback.onLoadStart(this);
        }

        if (!KsAdManager.getInstance().isInitialized()) {
            if (callback != null) {
                callback.onLoadFailed(this, false, AdError2.SDK_NOT_READY);
            }
            return;
        }

        Scheduler.execute(new AdLoadRunnable(this, adConfig, callback));
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }

    @Override
    public void release() {
        this.ad = null;
    }
}
