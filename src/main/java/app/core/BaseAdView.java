/*
 * Records the ad object handed to each loader callback, and on init also copies the position id,
 * title and description from the config. Each callback overwrites adObject, so getAdObject returns
 * whatever the last init, bind or create call passed in.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

public abstract class BaseAdView extends AdLoader {
    public String id;

    public String title;

    public String description;

    public AdInfo2 adObject;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @NonNull
    public AdInfo2 getAdObject() {
        return adObject;
    }

    @Override
    public void bindAd(AdLoader.AdKind clickType, AdInfo2 adInfo2) {
        adObject = adInfo2;
    }

    @Override
    public ViewGroup createView(AdKind kind, AdRequest method, AdInfo2 adInfo2) {
        adObject = adInfo2;
        return null;
    }

    @Override
    public void init(Context context, AdLoadCallback callback, AdInfo2 adObject, AdConfig2 config) {
        this.adObject = adObject;
        id = config.posId;
        title = config.title;
        description = config.description;
    }

    @Override
    public void bindView(AdKind kind, ViewGroup group, AdInfo2 adObject) {
        this.adObject = adObject;
    }
}
