package app.core;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * The media events of a GDT native video; the video's show and click reach the AdKind through
 * NativeAdEventAdapter, so none is forwarded here.
 */
public class NativeVideoListener implements NativeADMediaListener {
    public final GdtNativeAdLoader adView;
    public final AdLoader.AdKind listener;

    public NativeVideoListener(GdtNativeAdLoader adView, AdLoader.AdKind listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoLoaded(int videoDuration) {

    }

    @Override
    public void onVideoClicked() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoError(AdError adError) {

    }
}
