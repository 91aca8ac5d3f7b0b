/*
 * Read-only accessors for one loaded ad's data: the creative assets, the app and download details,
 * the tracking and landing URLs, and the interaction type. Implementations supply every value, and
 * nothing is computed here.
 */
package app.core;

/** The loaded ad's data as AdItemInfo gives it. */
public interface AdError3 {

    boolean hasVideo();

    String getAppVersion();

    boolean isInstalled();

    String getSource();

    Object getExtra();

    boolean isDownloading();

    String getShowTrackUrl();

    String getAdId();

    int getInteractionType();

    String getTitle();

    String getDeveloper();

    String getPrivacyUrl();

    String getPermissionUrl();

    String getDeepLink();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    String getVideoUrl();

    String getButtonText();

    boolean isClickable();

    String getPackageName();

    String getAppName();

    String getDownloadUrl();

    String getClickTrackUrl();

    String getLandingUrl();

    String getRequestId();

    String getAppSize();
}
