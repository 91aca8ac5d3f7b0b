/*
 * A base ad adapter that only records state. Each lifecycle call (init, createView, bindView,
 * bindAd) stores the latest ad info for getAdInfo. init also copies the title, description and
 * image URL from the config so the getters can return them. createView only stores the info and
 * returns null.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

public abstract class BaseAdAdapter extends AdLoader {
    public AdInfo2 adInfo;
    public String description;
    public String imageUrl;
    public String title;

    @Override
    public ViewGroup createView(AdLoader.AdKind paramAdKind, AdRequest paramAdRequest, AdInfo2 paramAdInfo) {
        adInfo = paramAdInfo;
        return null;
    }

    @Override
    public void bindView(AdLoader.AdKind paramAdKind, ViewGroup paramViewGroup, AdInfo2 paramAdInfo) {
        adInfo = paramAdInfo;
    }

    @Override
    public void bindAd(AdLoader.AdKind paramAdKind, AdInfo2 paramAdInfo) {
        adInfo = paramAdInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    @NonNull
    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void init(Context paramContext, AdLoadCallback paramAdLoadCallback, AdInfo2 paramAdInfo, AdConfig2 paramAdConfig) {
        adInfo = paramAdInfo;
        // The config's fields are read directly, so passing a null config throws a
        // NullPointerException before any of these fields is set.
        title = paramAdConfig.title;
        description = paramAdConfig.description;
        imageUrl = paramAdConfig.imageUrl;
    }
}
