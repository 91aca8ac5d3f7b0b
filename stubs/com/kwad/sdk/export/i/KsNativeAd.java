// Stand-in for a Kuaishou native ad (image material, no app download): texts, images and click binding.
package com.kwad.sdk.export.i;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.nativead.KsAppDownloadListener;
import com.kwad.sdk.nativead.KsImage;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd {
    /** Material types of the SDK: 1 video, 2 image, 3 none. */
    public static final int MATERIAL_IMAGE = 2;
    /** Interaction types of the SDK: 1 app download, 2 web page. */
    public static final int INTERACTION_WEB = 2;

    public final long posId;
    public KsAppDownloadListener downloadListener;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    public KsNativeAd(long posId) {
        this.posId = posId;
    }

    public String getAdDescription() {
        return "快手原生广告 " + posId;
    }

    public String getActionDescription() {
        return "查看详情";
    }

    public String getAppName() {
        return "";
    }

    public String getAppIconUrl() {
        return "";
    }

    public float getAppScore() {
        return 0f;
    }

    public String getAppDownloadCountDes() {
        return "";
    }

    /**
     * Always an empty list in this stub, even though getMaterialType reports image material; the
     * Kuaishou SDK fills this list with the ad's images.
     */
    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public int getInteractionType() {
        return INTERACTION_WEB;
    }

    public int getMaterialType() {
        return MATERIAL_IMAGE;
    }

    public Bitmap getSdkLogo() {
        return Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    }

    public View getVideoView(Context context, boolean showMiniWindow) {
        return null;
    }

    public void registerViewForInteraction(ViewGroup adView, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
        this.downloadListener = listener;
    }
}
