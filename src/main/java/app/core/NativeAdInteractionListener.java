/*
 * Passes native ad click and show events from the KsNativeAd SDK to the app's AdKind listener. It
 * reports the wrapping renderer instead of the SDK ad object and ignores events when no listener
 * was given.
 */
package app.core;

import android.view.View;

import com.kwad.sdk.export.i.KsNativeAd;

public class NativeAdInteractionListener implements KsNativeAd.AdInteractionListener {

    public final NativeAdRenderer adData;
    public final AdLoader.AdKind listener;

    public NativeAdInteractionListener(final NativeAdRenderer adData, final AdLoader.AdKind listener) {
        this.adData = adData;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
        // The view and KsNativeAd arguments are discarded; only adData reaches the listener.
        if (null != listener) listener.onAdClick(adData);
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
        if (null != listener) listener.onAdShow(adData);
    }
}
