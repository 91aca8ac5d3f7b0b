/*
 * Carries the keys, flags and display settings that the host passes to MoneySdk.init. Builder
 * collects them through chained setters and starts five of them from AppConfig: debug mode,
 * release environment, AC version and the two header flags. build() copies every Builder field
 * into a new SdkOptions. Fields are public on both classes, so values can still change after
 * build. An SdkOptions made with its own constructor keeps the plain field defaults instead of the
 * AppConfig ones.
 */
package com.lanvelia.out;

import android.view.View;

import app.core.AppConfig;

public class SdkOptions {
    /**
     * Null until set, because build() copies whatever the Builder held.
     */
    public String  appKey, uk, tosdkKey, gdtKey, kuaishouKey,bearKey, ttKey,gameAppName,shuShuoName,appKeyInMoneyDebugEnv;
    public String channel, acVersion, appVerName,balanceTips;
    /**
     * These defaults apply only to a directly constructed SdkOptions. For example, defaultHeader
     * starts true here but takes AppConfig.DEFAULT_HEADER through the Builder, and inDebugMode
     * starts false here but takes AppConfig.IN_DEBUG_MODE there.
     */
    public boolean inDebugMode, alwaysShowLog = false,moneyReleaseEnv,tosdkTestServer = false,showNotificationInSettings = true,
            defaultHeader = true,isShowAdInBalance = false,needGuide = false,showHeader;
    /**
     * Holds the View reference itself; build() passes on the same object, not a copy.
     */
    public View splashBottomView;
    /**
     * Zero until set, since appVer, bgDrawableId and shuShuoKey have no other default.
     */
    public int appVer,bgDrawableId,shuShuoKey;

    /**
     * Leaves every field at the defaults declared above; use Builder to get the AppConfig-based
     * defaults.
     */
    public SdkOptions() {
    }

    public boolean isInDebugMode() {
        return inDebugMode;
    }

    public boolean isalwaysShowLog() {
        return alwaysShowLog;
    }

    public boolean isMoneyReleaseEnv() {
        return moneyReleaseEnv;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppKeyInMoneyDebugEnv() {
        return appKeyInMoneyDebugEnv;
    }

    public String getTtKey(){
        return ttKey;
    }

    public String getBearKey(){
        return bearKey;
    }

    public int getBgDrawableId() {
        return bgDrawableId;
    }

    public int getShuShuoKey() {
        return shuShuoKey;
    }

    public String getGdtKey() {
        return gdtKey;
    }

    /**
     * showHeader has no field initialiser here, so it reads false unless the options came from
     * Builder or were set directly.
     */
    public boolean isShowHeader() {
        return showHeader;
    }

    public String getKuaishouKey() {
        return kuaishouKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getUk(){
        return uk;
    }

    public String getTosdkKey() {
        return tosdkKey;
    }

    public boolean isTosdkTestServer() {
        return tosdkTestServer;
    }

    public String getAcVersion() {
        return acVersion;
    }

    public int getAppVer() {
        return appVer;
    }

    public String getAppVerName() {
        return appVerName;
    }

    /**
     * Setters on built options change only this object, after build has already run.
     */
    public void setSplashBottomView(View splashBottomView){
        this.splashBottomView = splashBottomView;
    }

    public View getSplashBottomView(){
        return splashBottomView;
    }

    public boolean isShowNotificationInSettings(){
        return showNotificationInSettings;
    }

    /**
     * Defaults to true only for a directly constructed object; through Builder it comes from
     * AppConfig.DEFAULT_HEADER.
     */
    public boolean isDefaultHeader(){
        return defaultHeader;
    }

    public void setGameAppName(String gameAppName) {
        this.gameAppName = gameAppName;
    }

    public String getGameAppName() {
        return gameAppName;
    }

    public String getShuShuoName() {
        return shuShuoName;
    }

    public String getBalanceTips() {
        return balanceTips;
    }

    public void setBgDrawableBg(int bgDrawableId) {
        this.bgDrawableId = bgDrawableId;
    }

    public boolean isShowAdInBalance() {
        return isShowAdInBalance;
    }

    public boolean isNeedGuide() {
        return needGuide;
    }

    /**
     * Each setter stores one value and returns this for chaining. No value is checked at set time
     * or in build.
     */
    public static class Builder{
        public String  appKey,tosdkKey,gdtKey,kuaishouKey,appKeyInMoneyDebugEnv,bearKey,ttKey,gameAppName,shuShuoName,
                        uk, channel,acVersion,appVerName,balanceTips;
        public int appVer,bgDrawableId,shuShuoKey;
        /**
         * inDebugMode is taken from AppConfig at field initialisation, before the constructor sets
         * the other AppConfig values.
         */
        public boolean inDebugMode = AppConfig.IN_DEBUG_MODE, alwaysShowLog = false,tosdkTestServer,moneyReleaseEnv
                ,showHeader,defaultHeader,isShowAdInBalance = false,needGuide = false;
        /**
         * True unless turned off, the same default as in SdkOptions.
         */
        public boolean showNotificationInSettings = true;
        public View splashBottomView;

        /**
         * These four defaults come from AppConfig constants, and a later setter call overrides
         * them.
         */
        public Builder() {
            moneyReleaseEnv = AppConfig.MONEY_RELEASE_ENV;
            acVersion = AppConfig.AC_VERSION;
            showHeader = AppConfig.SHOW_HEADER;
            defaultHeader = AppConfig.DEFAULT_HEADER;
        }

        public Builder setTosdkTestServer(boolean testServer) {
            tosdkTestServer = testServer;
            return this;
        }

        public Builder setTtKey(String ttKey) {
            this.ttKey = ttKey;
            return this;
        }

        public Builder setAppKeyInMoneyDebugEnv(String appKeyInMoneyDebugEnv) {
            this.appKeyInMoneyDebugEnv = appKeyInMoneyDebugEnv;
            return this;
        }

        public Builder setShuShuoKey(int shuShuoKey) {
            this.shuShuoKey = shuShuoKey;
            return this;
        }

        /**
         * The only getter on Builder; it reads the pending value, not a built option.
         */
        public int getBgDrawableId() {
            return bgDrawableId;
        }

        public Builder setShuShuoName(String shuShuoName) {
            this.shuShuoName = shuShuoName;
            return this;
        }

        public Builder setBearKey(String bearKey) {
            this.bearKey = bearKey;
            return this;
        }

        public Builder setGameAppName(String gameAppName) {
            this.gameAppName = gameAppName;
            return this;
        }

        public Builder setIsShowAdInBalance(boolean isShowAdInBalance){
            this.isShowAdInBalance = isShowAdInBalance;
            return this;
        }

        public Builder setNeedGuide(boolean needGuide){
            this.needGuide = needGuide;
            return this;
        }

        public Builder setSplashBottomView(View view){
            this.splashBottomView = view;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setTosdkKey(String key) {
            tosdkKey = key;
            return this;
        }

        public Builder setGdtKey(String key) {
            gdtKey = key;
            return this;
        }

        public Builder setKuaishouKey(String key) {
            kuaishouKey = key;
            return this;
        }

        public Builder setUk(String uk) {
            this.uk = uk;
            return this;
        }

        /**
         * Overrides the AppConfig.MONEY_RELEASE_ENV value set in the constructor.
         */
        public Builder setMoneyReleaseEnv(boolean moneyRelease) {
            this.moneyReleaseEnv = moneyRelease;
            return this;
        }

        /**
         * Overrides the AppConfig.IN_DEBUG_MODE field default.
         */
        public Builder setInDebugMode(boolean flag) {
            this.inDebugMode = flag;
            return this;
        }

        public Builder setBgDrawableId(int bgDrawableId){
            this.bgDrawableId = bgDrawableId;
            return this;
        }

        public Builder setalwaysShowLog(boolean flag) {
            this.alwaysShowLog = flag;
            return this;
        }

        public Builder setChannel(String channel){
            this.channel = channel;
            return this;
        }

        /**
         * Overrides the AppConfig.AC_VERSION value set in the constructor.
         */
        public Builder setAcVersion(String version){
            this.acVersion = version;
            return this;
        }

        public Builder setAppVer(int appVer){
            this.appVer = appVer;
            return this;
        }

        public Builder setBalanceTips(String balanceTips){
            this.balanceTips = balanceTips;
            return this;
        }

        public Builder setAppVerName(String appVerName){
            this.appVerName = appVerName;
            return this;
        }

        public Builder setShowHeader(boolean showHeader){
            this.showHeader = showHeader;
            return this;
        }

        public Builder setDefaultHeader(boolean defaultHeader){
            this.defaultHeader = defaultHeader;
            return this;
        }

        /**
         * Only needed to turn the option off, since it already starts true.
         */
        public Builder setShowNotificationInSettings(boolean showNotificationInSettings){
            this.showNotificationInSettings = showNotificationInSettings;
            return this;
        }

        /**
         * Makes a fresh SdkOptions on each call, so the Builder can be reused, and later setter
         * calls do not affect options already built. A field added to Builder needs its own copy
         * line here, or the built option keeps the SdkOptions default.
         */
        public SdkOptions build() {
            SdkOptions options = new SdkOptions();
            options.appKey = appKey;
            options.appKeyInMoneyDebugEnv = appKeyInMoneyDebugEnv;
            options.inDebugMode = inDebugMode;
            options.alwaysShowLog = alwaysShowLog;
            options.moneyReleaseEnv = moneyReleaseEnv;
            options.channel = channel;
            options.ttKey = ttKey;
            options.bearKey = bearKey;
            options.gdtKey = gdtKey;
            options.kuaishouKey = kuaishouKey;
            options.tosdkKey = tosdkKey;
            options.tosdkTestServer = tosdkTestServer;
            options.uk = uk;
            // A reference copy, so every SdkOptions built from this Builder shares one View.
            options.splashBottomView = splashBottomView;
            options.gameAppName = gameAppName;
            options.shuShuoKey = shuShuoKey;
            options.shuShuoName = shuShuoName;
            options.showNotificationInSettings = showNotificationInSettings;
            options.showHeader = showHeader;
            options.defaultHeader = defaultHeader;
            options.acVersion = acVersion;
            options.appVer = appVer;
            options.appVerName = appVerName;
            options.isShowAdInBalance = isShowAdInBalance;
            options.bgDrawableId = bgDrawableId;
            options.needGuide = needGuide;
            options.balanceTips = balanceTips;
            return options;
        }
    }
}
