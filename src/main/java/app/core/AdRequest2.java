/*
 * Carries one ad request in two parts: request parameters filled from a Builder, and ad details
 * such as sizes, URLs, app info and reward values filled through chainable setters on the request
 * itself. The Builder collects values on a Context-bound instance. build() hands the Builder to
 * the AdRequest2(Builder) constructor, which copies each value across through the Builder's static
 * getters or its public fields. On both halves, setters return the same object so calls can be
 * chained. The request's own setters for channel, tag and extra overwrite whatever the Builder
 * supplied.
 */
package app.core;

import android.content.Context;

import java.io.Serializable;

/**
 * 广告请求参数构建类
 * <p>
 * 采用链式调用模式配置各种字段属性。
 * </p>
 */
public class AdRequest2 implements Serializable {
    /**
     * These identifiers and routing values are copied from the Builder, and each stays null when
     * its Builder setter was not called.
     */
    public String slotId;
    public String adSlot;
    /**
     * Taken from the Builder as the same reference.
     */
    public AdRequestListener listener;
    public String token;
    public AdRequestConfig config;
    public String gameId;
    public String pageName;
    public String channel;
    public String subtitle;
    /**
     * This starts as the empty string, but the AdRequest2(Builder) constructor replaces it with
     * builder.tag, which is null unless setTag was called on the Builder.
     */
    public String tag = "";
    public String extra;

    /**
     * Leaves every field at its default, with tag empty, so the ad details can then be filled in
     * through the chainable setters.
     */
    public AdRequest2() {
    }

    /**
     * Copies the Builder's values one field at a time; tag and extra are read straight from the
     * Builder's fields rather than through its static getters.
     */
    public AdRequest2(Builder builder) {
        Builder.getContext(builder);
        this.slotId = Builder.getSlotId(builder);
        this.adSlot = Builder.getAdSlot(builder);
        this.listener = Builder.getListener(builder);
        this.token = Builder.getToken(builder);
        this.config = Builder.getConfig(builder);
        this.gameId = Builder.getGameId(builder);
        Builder.getSource(builder);
        this.pageName = Builder.getPageName(builder);
        this.channel = Builder.getChannel(builder);
        this.subtitle = Builder.getSubtitle(builder);
        this.tag = builder.tag;
        this.extra = builder.extra;
    }

    /**
     * Mutable collector of request parameters. Every setter stores its value and returns this, and
     * build() can be called repeatedly, each call creating a new AdRequest2 from the values
     * current at that moment.
     */
    public static class Builder {
        public String slotId;
        public String adSlot;
        public AdRequestListener listener;
        public AdRequestConfig config;
        public String token;
        public String gameId;
        /**
         * pageName has no setter, so it reaches the request only when this public field is
         * assigned directly.
         */
        public String pageName;
        public String channel;
        public String subtitle;
        public String tag;
        public String extra;
        public String source;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These static accessors take the Builder as an argument and return its field unchanged;
         * the AdRequest2 constructor reads values through them.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static String getSlotId(Builder builder) {
            return builder.slotId;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static String getAdSlot(Builder builder) {
            return builder.adSlot;
        }

        public static AdRequestListener getListener(Builder builder) {
            return builder.listener;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static AdRequestConfig getConfig(Builder builder) {
            return builder.config;
        }

        public static String getGameId(Builder builder) {
            return builder.gameId;
        }

        public static String getSource(Builder builder) {
            return builder.source;
        }

        public static String getPageName(Builder builder) {
            return builder.pageName;
        }

        public static String getChannel(Builder builder) {
            return builder.channel;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setAdSlot(String adSlot) {
            this.adSlot = adSlot;
            return this;
        }

        public Builder setListener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setConfig(AdRequestConfig config) {
            this.config = config;
            return this;
        }

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Values are read when the request is built, so later setter calls on this Builder do not
         * change requests that were already built.
         */
        public AdRequest2 build() {
            return new AdRequest2(this);
        }
    }


    /**
     * The Builder never touches the ad details below; they start at 0, null or false and are
     * filled only by the request's own setters or by direct field writes.
     */
    public int width;
    public int height;
    public String adId;
    public String packageName;
    public String version;
    public String imageUrl;
    public String iconUrl;
    public String appName;
    public String description;
    public String downloadUrl;
    public String landingUrl;
    public String clickUrl;
    public String trackUrl;
    public String category;
    /**
     * The reward values are plain ints with no range check, and the setters store any number as
     * given, including negatives.
     */
    public int rewardAmount;
    public int rewardLimit;
    /**
     * installed and autoOpen start false and have no setters here, so they change only through
     * direct field writes.
     */
    public boolean installed = false;
    public boolean autoOpen = false;

    public AdRequest2 setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * Replaces the tag taken from the Builder; passing null makes getTag return null.
     */
    public AdRequest2 setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public AdRequest2 setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public String getAdId() {
        return adId;
    }

    public AdRequest2 setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public AdRequest2 setHeight(int height) {
        this.height = height;
        return this;
    }

    public AdRequest2 setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public AdRequest2 setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
        return this;
    }

    public AdRequest2 setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public AdRequest2 setRewardLimit(int rewardLimit) {
        this.rewardLimit = rewardLimit;
        return this;
    }

    public AdRequest2 setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public AdRequest2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public AdRequest2 setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public AdRequest2 setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Replaces the channel copied from the Builder.
     */
    public AdRequest2 setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public AdRequest2 setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
        return this;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public AdRequest2 setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getWidth() {
        return width;
    }

    public AdRequest2 setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
        return this;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public AdRequest2 setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public AdRequest2 setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public String getExtra() {
        return extra;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
