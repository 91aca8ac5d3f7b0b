/*
 * Holds eleven string fields that describe an ad and fills them through the nested
 * AdParamsBuilder. Callers set values on the builder, and build() then passes the builder to the
 * AdParams2 constructor, which copies each field through the builder's static getters. Any field
 * never set on the builder stays null in the result. Each build() makes a new object from the
 * builder's current values, so changing the builder later does not alter an object already built.
 */
package app.core;

public class AdParams2 {
    public String adCode;
    public String adName;
    public String adTitle;
    public String adDesc;
    public String adIcon;
    public String adImage;
    public String adButton;
    public String adUrl;
    public String adPackage;
    public String adExtra;
    public String adType;

    /**
     * Copies all eleven values at construction time, so the object holds whatever the builder held
     * when build() ran.
     */
    public AdParams2(AdParamsBuilder adParamsBuilder) {
        this.adCode = AdParamsBuilder.getAdCode(adParamsBuilder);
        this.adName = AdParamsBuilder.getAdName(adParamsBuilder);
        this.adTitle = AdParamsBuilder.getAdTitle(adParamsBuilder);
        this.adDesc = AdParamsBuilder.getAdDesc(adParamsBuilder);
        this.adIcon = AdParamsBuilder.getAdIcon(adParamsBuilder);
        this.adImage = AdParamsBuilder.getAdImage(adParamsBuilder);
        this.adButton = AdParamsBuilder.getAdButton(adParamsBuilder);
        this.adUrl = AdParamsBuilder.getAdUrl(adParamsBuilder);
        this.adPackage = AdParamsBuilder.getAdPackage(adParamsBuilder);
        this.adExtra = AdParamsBuilder.getAdExtra(adParamsBuilder);
        this.adType = AdParamsBuilder.getAdType(adParamsBuilder);
    }

    /**
     * adName, adCode, adTitle, adDesc, adIcon, adExtra, adType and adPackage have setters. adImage,
     * adButton and adUrl can only be filled by assigning the builder's public fields directly.
     */
    public final static class AdParamsBuilder {
        public String adCode;
        public String adName;
        public String adTitle;
        public String adDesc;
        public String adIcon;
        public String adImage;
        public String adButton;
        public String adUrl;
        public String adPackage;
        public String adExtra;
        public String adType;

        /**
         * The getters are static and take the builder as an argument, and the outer constructor
         * reads each field through them; a null builder would fail on the first read.
         */
        public static String getAdCode(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adCode;
        }

        public static String getAdName(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adName;
        }

        public static String getAdExtra(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adExtra;
        }

        public static String getAdType(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adType;
        }

        public static String getAdTitle(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adTitle;
        }

        public static String getAdDesc(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adDesc;
        }

        public static String getAdIcon(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adIcon;
        }

        public static String getAdImage(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adImage;
        }

        public static String getAdButton(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adButton;
        }

        public static String getAdUrl(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adUrl;
        }

        public static String getAdPackage(AdParamsBuilder adParamsBuilder) {
            return adParamsBuilder.adPackage;
        }

        /**
         * Each call makes a fresh AdParams2 from the current values, so one builder can produce
         * several objects, each reflecting the setters called so far.
         */
        public AdParams2 build() {
            return new AdParams2(this);
        }

        /**
         * Every setter stores its value and returns this, so calls chain, as in new
         * AdParamsBuilder().setAdName(n).setAdType(t).build(); passing null leaves that field
         * null, and a repeated call keeps the last value.
         */
        public AdParamsBuilder setAdName(String adName) {
            this.adName = adName;
            return this;
        }

        public AdParamsBuilder setAdCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        public AdParamsBuilder setAdTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        public AdParamsBuilder setAdDesc(String adDesc) {
            this.adDesc = adDesc;
            return this;
        }

        public AdParamsBuilder setAdIcon(String adIcon) {
            this.adIcon = adIcon;
            return this;
        }

        public AdParamsBuilder setAdExtra(String adExtra) {
            this.adExtra = adExtra;
            return this;
        }

        public AdParamsBuilder setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public AdParamsBuilder setAdPackage(String adPackage) {
            this.adPackage = adPackage;
            return this;
        }
    }
}
