/*
 * Base ad loader that keeps one placement's configuration and the most recent lifecycle listener.
 * init copies the position id, source and group from the config. createView, bindView and bindAd
 * each replace the stored listener with the one passed in, so getListener returns whichever
 * listener was supplied last. createView builds no view here and returns null.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.adapter.GdtReceiver;

public abstract class AbstractAdView extends AdLoader {
    public AdInfo2 listener;
    public String adId;
    public String source;
    public String type;

    @Override
    public ViewGroup createView(final AdKind listener, AdRequest request, AdInfo2 lifecycleListener) {
        this.listener = lifecycleListener;
        return null;
    }

    public String getSource() {
        return source;
    }

    @Override
    public void init(Context context, AdLoadCallback callback, AdInfo2 lifecycleListener, AdConfig2 config) {
        this.listener = lifecycleListener;
        adId = config.posId;
        source = config.source;
        // type holds the config's group value; the config has no separate type field read here.
        type = config.group;
    }

    @Override
    public void bindView(AdKind listener, ViewGroup container, AdInfo2 otherListener) {
        this.listener = otherListener;
    }

    @Override
    public void bindAd(AdKind listener, AdInfo2 advertListener) {
        this.listener = advertListener;
    }

    public String getType() {
        return type;
    }

    /**
     * The annotation is not enforced: listener stays null until init, createView, bindView or
     * bindAd has run once.
     */
    @NonNull
    public AdInfo2 getListener() {
        return listener;
    }

    public String getId() {
        return adId;
    }

    public String getGdtKey() {
        // Reads a static key shared by every instance, not state of this ad.
        return GdtReceiver.mGdtKey;
    }
}
