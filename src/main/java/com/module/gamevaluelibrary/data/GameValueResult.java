/*
 * Adds a GameValueData payload to BasicResult. The payload bundles ad settings, an award list,
 * countdown and level values, a doubled value, a version id and extension data. Static nested
 * classes hold each section: AdsData groups three AdsControl records with integer values for
 * interstitial, native and video ads, and ExtensionData wraps one LuckyScratchData. Fields are
 * nullable references with no defaults, so a reader must check each level before going deeper, for
 * example getData(), then getExtensions(), then getGameLuckyScratch().
 */
package com.module.gamevaluelibrary.data;

import com.lanvelia.data.BasicResult;

import java.util.List;

public final class GameValueResult extends BasicResult{

    /**
     * Null until set; no default payload is created.
     */
    public GameValueData data;

    public final GameValueData getData() {
        return this.data;
    }

    public final void setData(GameValueData data) {
        this.data = data;
    }

    public static final class GameValueData {

        public AdsData ads;
        /**
         * The setter stores the given list reference as is, so later changes to that list show
         * through getAwards.
         */
        public List<AwardData> awards;
        public Integer countdown;
        public Integer currentLevel;
        /**
         * Held as an Integer rather than a boolean; the shown code gives its values no meaning.
         */
        public Integer doubled;
        public ExtensionData extensions;
        public Integer totalLevel;
        public String versionId;

        public final AdsData getAds() {
            return this.ads;
        }

        public final List<AwardData> getAwards() {
            return this.awards;
        }

        public final Integer getCountdown() {
            return this.countdown;
        }

        public final Integer getCurrentLevel() {
            return this.currentLevel;
        }

        public final Integer getDoubled() {
            return this.doubled;
        }

        public final ExtensionData getExtensions() {
            return this.extensions;
        }

        public final Integer getTotalLevel() {
            return this.totalLevel;
        }

        public final String getVersionId() {
            return this.versionId;
        }

        public final void setAds(AdsData ads) {
            this.ads = ads;
        }

        public final void setAwards(List<AwardData> awards) {
            this.awards = awards;
        }

        public final void setCountdown(Integer countdown) {
            this.countdown = countdown;
        }

        public final void setCurrentLevel(Integer currentLevel) {
            this.currentLevel = currentLevel;
        }

        public final void setDoubled(Integer doubled) {
            this.doubled = doubled;
        }

        public final void setExtensions(ExtensionData extensions) {
            this.extensions = extensions;
        }

        public final void setTotalLevel(Integer totalLevel) {
            this.totalLevel = totalLevel;
        }

        public final void setVersionId(String versionId) {
            this.versionId = versionId;
        }
    }

    public static final class AdsData {

        /**
         * Three independent AdsControl records, any of which may be null.
         */
        public AdsControl actual;
        public AdsControl cache;
        public AdsControl expect;

        public final AdsControl getActual() {
            return this.actual;
        }

        public final AdsControl getCache() {
            return this.cache;
        }

        public final AdsControl getExpect() {
            return this.expect;
        }

        public final void setActual(AdsControl actual) {
            this.actual = actual;
        }

        public final void setCache(AdsControl cache) {
            this.cache = cache;
        }

        public final void setExpect(AdsControl expect) {
            this.expect = expect;
        }
    }

    public static final class AdsControl {

        /**
         * Each value is boxed, so a missing value reads as null and throws if unboxed.
         */
        public Integer interstitial;
        public Integer natives;
        public Integer video;

        public final Integer getInterstitial() {
            return this.interstitial;
        }

        public final Integer getNatives() {
            return this.natives;
        }

        public final Integer getVideo() {
            return this.video;
        }

        public final void setInterstitial(Integer interstitial) {
            this.interstitial = interstitial;
        }

        public final void setNatives(Integer natives) {
            this.natives = natives;
        }

        public final void setVideo(Integer video) {
            this.video = video;
        }
    }

    public static final class ExtensionData {

        /**
         * Holds one LuckyScratchData and stays null until set.
         */
        public LuckyScratchData GameLuckyScratch;

        public final LuckyScratchData getGameLuckyScratch() {
            return this.GameLuckyScratch;
        }

        public final void setGameLuckyScratch(LuckyScratchData gameLuckyScratch) {
            this.GameLuckyScratch = gameLuckyScratch;
        }
    }
}
