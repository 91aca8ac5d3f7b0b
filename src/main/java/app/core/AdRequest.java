/*
 * Holds the view ids for drawing a native ad. AdLoader3.buildConfig fills it, and it reaches
 * AdLoader.createView through AdManager4 and AdSdkLoadListener.
 */
package app.core;

import java.util.List;

/**
 * The layout a native ad is drawn into and the ids of its parts (title, description, image,
 * media container, action button); clickViewIds are further views that open the ad.
 */
public class AdRequest {
    public int layoutId;
    public int titleId;
    public int descId;
    public int imageId;
    public int mediaContainerId;
    public int actionViewId;
    /**
     * AdLoader3.buildConfig always sets this to View.NO_ID.
     */
    public int hiddenContainerId;
    public List<Integer> clickViewIds;
    /**
     * The constructor does not set this field, so it stays null unless assigned.
     */
    public String posId;

    public AdRequest(int layoutId, int titleId, int descId, int imageId, int mediaContainerId, int actionViewId,
                     int hiddenContainerId, List<Integer> clickViewIds) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.descId = descId;
        this.imageId = imageId;
        this.mediaContainerId = mediaContainerId;
        this.actionViewId = actionViewId;
        this.hiddenContainerId = hiddenContainerId;
        this.clickViewIds = clickViewIds;
    }
}
