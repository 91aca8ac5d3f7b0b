/*
 * Plain settings holder filled through its Builder. Every field stays null or zero until its
 * setter is called, and nothing here checks that any of them were set.
 */
package app.core;

/**
 * The mediation SDK's settings: who asks (media id, app key and secret, channel, platform type,
 * SDK version) and where the placement priorities come from.
 */
public class SdkConfig {
    public String mediaId;
    public String appKey;
    public String appSecret;
    public String priorityUrl;
    /**
     * Zero unless setPlatformType is called.
     */
    public int platformType;
    public String channel;
    public String sdkVersion;

    /** Builds an SdkConfig. */
    public static class Builder {
        /**
         * The setters write straight into this one instance, and build returns it without copying.
         * Setters called after build therefore still change the returned config, and two builds
         * give the same object.
         */
        public final SdkConfig config = new SdkConfig();

        public Builder setMediaId(String mediaId) {
            config.mediaId = mediaId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public Builder setPriorityUrl(String priorityUrl) {
            config.priorityUrl = priorityUrl;
            return this;
        }

        public Builder setPlatformType(int platformType) {
            config.platformType = platformType;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            config.sdkVersion = sdkVersion;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
