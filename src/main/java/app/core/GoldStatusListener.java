/*
 * Wraps an AdActionListener: each event goes first to the wrapped listener, then the start and
 * stop events also reach the ActionCallback. Either may be null, and each is checked on its own.
 */
package app.core;

import android.view.View;

/**
 * Ad events of the gold status ad, passed on to the caller's listener; the client hears the ad
 * start when it shows and stop when it closes or none could be shown.
 */
public final class GoldStatusListener implements AdActionListener {
    public final AdActionListener listener;
    public final ActionCallback client;

    public GoldStatusListener(AdActionListener listener, ActionCallback client) {
        this.listener = listener;
        this.client = client;
    }

    /**
     * Preload and load are only passed on and tell the client nothing.
     */
    @Override
    public void preloadAd(String tag, AdRequestInfo adRequestInfo) {
        if (listener != null) {
            listener.preloadAd(tag, adRequestInfo);
        }
    }

    @Override
    public void loadAd(String tag, AdRequestInfo adRequestInfo) {
        if (listener != null) {
            listener.loadAd(tag, adRequestInfo);
        }
    }

    /**
     * Reaching this path counts as no ad shown, so the client hears onStop without an earlier
     * onStart.
     */
    @Override
    public void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo) {
        if (listener != null) {
            listener.loadAdIfNeeded(tag, shouldBackgroundLoad, adRequestInfo);
        }
        if (client != null) {
            client.onStop();
        }
    }

    /**
     * onStart comes only from here, after the wrapped listener has shown the ad.
     */
    @Override
    public void showAd(String tag, AdRequestInfo adRequestInfo) {
        if (listener != null) {
            listener.showAd(tag, adRequestInfo);
        }
        if (client != null) {
            client.onStart();
        }
    }

    @Override
    public void dismissAd(String tag, AdRequestInfo adRequestInfo) {
        if (listener != null) {
            listener.dismissAd(tag, adRequestInfo);
        }
        if (client != null) {
            client.onStop();
        }
    }

    /**
     * Binding views is only passed on and does not change the client's start or stop state.
     */
    @Override
    public void bindAdView(String tag, View views, AdRequestInfo adRequestInfo) {
        if (listener != null) {
            listener.bindAdView(tag, views, adRequestInfo);
        }
    }
}
