/*
 * Holds one ad unit's settings, filled through a Builder whose setters return the builder for
 * chaining.
 */
package app.core;

/**
 * The third-party ad unit an AdLoader loads: the unit id at its SDK (posId), the source name
 * ("cqq_open", "ckk_rvideo"...) and its group and platform code.
 */
public class AdConfig2 {
    public String posId;
    public String source;
    public String group;
    public String platformId;
    public String title;
    public String description;
    public String imageUrl;

    /** Builds an AdConfig2. */
    public static class Builder {
        public final AdConfig2 config = new AdConfig2();

        public Builder setUnitId(String unitId) {
            config.posId = unitId;
            return this;
        }

        public Builder setSource(String source) {
            config.source = source;
            return this;
        }

        public Builder setGroup(String group) {
            config.group = group;
            return this;
        }

        public Builder setPlatformId(String platformId) {
            config.platformId = platformId;
            return this;
        }

        public AdConfig2 build() {
            return config;
        }
    }
}
