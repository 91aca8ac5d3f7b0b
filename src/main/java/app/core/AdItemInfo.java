/*
 * Mutable holder whose public fields are filled directly after the no-argument constructor. It
 * exposes them through the AdError3 getters. Getters with no backing field always return null: app
 * version, developer, privacy, permission and deep link, show and click track URLs, download URL,
 * request id and app size. getInteractionType always returns 0.
 */
package app.core;

public class AdItemInfo implements AdError3 {
    public String adId;
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String videoUrl;
    /**
     * This flag is independent of videoUrl. Setting a video URL does not make hasVideo() true.
     */
    public boolean hasVideo;
    public String landingUrl;
    public String packageName;
    public String appName;
    public String buttonText;
    public boolean clickable;
    public boolean downloading;
    public boolean installed;
    /**
     * Returned as is by getExtra, with no copy or type check.
     */
    public Object extra;
    public String source;

    @Override
    public boolean hasVideo() {
        return this.hasVideo;
    }

    @Override
    public String getAppVersion() {
        // Always null, so callers that need a version must handle its absence.
        return null;
    }

    @Override
    public boolean isInstalled() {
        return this.installed;
    }

    @Override
    public String getSource()
    {
        return this.source;
    }

    @Override
    public Object getExtra()
    {
        return this.extra;
    }

    @Override
    public boolean isDownloading()
    {
        return this.downloading;
    }

    @Override
    public String getShowTrackUrl() {
        return null;
    }

    @Override
    public String getAdId()
    {
        return this.adId;
    }

    public AdItemInfo() {
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    @Override
    public String getPermissionUrl() {
        return null;
    }

    @Override
    public String getDeepLink() {
        return null;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public String getVideoUrl() {
        return this.videoUrl;
    }

    @Override
    public String getButtonText() {
        return this.buttonText;
    }

    @Override
    public boolean isClickable() {
        return this.clickable;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public String getAppName() {
        return this.appName;
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public String getClickTrackUrl() {
        return null;
    }

    @Override
    public String getLandingUrl() {
        return this.landingUrl;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getAppSize() {
        return null;
    }
}
