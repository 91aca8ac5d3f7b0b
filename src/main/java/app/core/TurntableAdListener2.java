/*
 * Ad listener wrapper for the turntable screen. On loadAdIfNeeded and dismissAd it dismisses the
 * loading dialog and resets the turntable layout. loadAdIfNeeded also refreshes the fragment's box
 * and then forwards to the wrapped listener when one is set. The remaining callbacks do nothing
 * and are not forwarded.
 */
package app.core;

import android.view.View;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.turntable.TurntableFragment;
import com.lanvelia.turntable.TurntableRelativeLayout;

public final class TurntableAdListener2 implements AdActionListener {
    
    public final TurntableFragment fragment;
    public final LoadingDialog dialog;
    public final AdActionListener listener;

    public TurntableAdListener2(TurntableFragment fragment, LoadingDialog dialog, AdActionListener listener) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void loadAdIfNeeded(String adSlot, boolean needLoad, AdRequestInfo requestInfo) {
        LoadingDialog loadingDialog = this.dialog;
        loadingDialog.dismiss();
        
        View fragmentView = fragment.getView();
        // This requires the fragment's view to exist, and the cast requires the turntableLayout
        // view to be a TurntableRelativeLayout.
        View turntableLayout = fragmentView.findViewById(R.id.turntableLayout);
        TurntableRelativeLayout turntableRelativeLayout = (TurntableRelativeLayout) turntableLayout;
        turntableRelativeLayout.reset();
        
        // The box refresh runs only on this path, not on dismissAd.
        fragment.refreshBox(true);
        
        AdActionListener adListener = this.listener;
        if (adListener != null) {
            // Forwarded with the same arguments after the dialog and layout have been reset.
            adListener.loadAdIfNeeded(adSlot, needLoad, requestInfo);
        }
    }

    @Override
    public void dismissAd(String adSlot, AdRequestInfo requestInfo) {
        LoadingDialog loadingDialog = this.dialog;
        loadingDialog.dismiss();
        
        View fragmentView = fragment.getView();
        View turntableLayout = fragmentView.findViewById(R.id.turntableLayout);
        TurntableRelativeLayout turntableRelativeLayout = (TurntableRelativeLayout) turntableLayout;
        turntableRelativeLayout.reset();
    }

    @Override
    public void bindAdView(String adSlot, View adView, AdRequestInfo requestInfo) {
    }

    @Override
    public void loadAd(String adSlot, AdRequestInfo requestInfo) {
    }

    @Override
    public void showAd(String adSlot, AdRequestInfo requestInfo) {
    }

    @Override
    public void preloadAd(String adSlot, AdRequestInfo requestInfo) {
    }
}
