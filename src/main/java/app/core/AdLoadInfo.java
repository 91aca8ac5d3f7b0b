/*
 * Plain data for one placement load, built through its Builder, which fills a single instance and
 * returns it from build.
 */
package app.core;

/**
 * What one load of a placement is about: the placement's ids, type and limits and the game it
 * is shown for.
 */
public class AdLoadInfo {
    public String gameId;
    public String gameName;
    public String placementId;
    public String batId;
    public String adType;
    /**
     * The builder only stores this value; nothing here gives it a unit.
     */
    public int requestInterval;
    public int showTimes;

    /** Builds an AdLoadInfo. */
    public static class Builder {
        /**
         * build returns this same object, so later setter calls still change the AdLoadInfo
         * already handed out.
         */
        public final AdLoadInfo info = new AdLoadInfo();

        public Builder setGameId(String gameId) {
            info.gameId = gameId;
            return this;
        }

        public Builder setGameName(String gameName) {
            info.gameName = gameName;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            info.placementId = placementId;
            return this;
        }

        public Builder setBatId(String batId) {
            info.batId = batId;
            return this;
        }

        public Builder setAdType(String adType) {
            info.adType = adType;
            return this;
        }

        public Builder setRequestInterval(int requestInterval) {
            info.requestInterval = requestInterval;
            return this;
        }

        public Builder setShowTimes(int showTimes) {
            info.showTimes = showTimes;
            return this;
        }

        public AdLoadInfo build() {
            return info;
        }
    }
}
