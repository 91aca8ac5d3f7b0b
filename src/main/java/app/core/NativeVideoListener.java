package app.core;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * Only onVideoInit is forwarded, as onAdReady. All other media events are ignored.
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
        // With a null listener nothing is forwarded.
        if (listener != null) {
            listener.onAdReady(adView);
        }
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
