/*
 * AdActionListener for the scratch-card fragment that turns three ad events into calls on the
 * fragment's game-value presenter. loadAd, showAd and dismissAd each call onError with the
 * lucky-scratch game type, a code of 2, 1 or 0 respectively, and the request's value. preloadAd,
 * loadAdIfNeeded and bindAdView do nothing.
 */
package app.core;

import android.view.View;

import com.module.scratchlibrary.NewScratchFragment;

final public class ScratchListener2 implements AdActionListener {
    public final NewScratchFragment fragment;

    public ScratchListener2(NewScratchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadAd(String tag, AdRequestInfo adRequestInfo) {
        ResultCallback presenter = fragment.mGameValuePresenter;
        if (presenter != null) {
            // A null adRequestInfo still makes the call, passing a null value. The presenter is
            // read per event, and if it is null the event is dropped.
            presenter.onError(GameType.INSTANCE.getLuckyScratch(), 2, adRequestInfo != null ? adRequestInfo.getValue() : null);
        }
    }

    @Override
    public void preloadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAdIfNeeded(String placementId, boolean needed, AdRequestInfo info) {
    }

    @Override
    public void showAd(String tag, AdRequestInfo adRequestInfo) {
        ResultCallback presenter = fragment.mGameValuePresenter;
        if (presenter != null) {
            presenter.onError(GameType.INSTANCE.getLuckyScratch(), 1, adRequestInfo != null ? adRequestInfo.getValue() : null);
        }
    }

    @Override
    public void dismissAd(String tag, AdRequestInfo adRequestInfo) {
        ResultCallback presenter = fragment.mGameValuePresenter;
        if (presenter != null) {
            presenter.onError(GameType.INSTANCE.getLuckyScratch(), 0, adRequestInfo != null ? adRequestInfo.getValue() : null);
        }
    }

    @Override
    public void bindAdView(String tag, View view, AdRequestInfo adRequestInfo) {
    }
}
