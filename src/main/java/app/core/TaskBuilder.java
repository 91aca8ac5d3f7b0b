/*
 * Holds an ad config, a style ad and a coin task. Each setter returns this so the calls can be
 * chained, and fields left unset stay null.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

public class TaskBuilder {

    public AdConfig3 getAdConfig() {
        return adConfig;
    }

    public AdConfig3 adConfig;
    public StyleAdEntity styleAd;

    public CoinTask coinTask;

    public StyleAdEntity getStyleAd() {
        return styleAd;
    }

    public CoinTask getCoinTask() {
        return coinTask;
    }

    /**
     * Setters accept null and replace any value set earlier.
     */
    public TaskBuilder setCoinTask(CoinTask coinTask) {
        this.coinTask = coinTask;
        return this;
    }

    public TaskBuilder setAdConfig(AdConfig3 adConfig) {
        this.adConfig = adConfig;
        return this;
    }

    public TaskBuilder setStyleAd(StyleAdEntity styleAd) {
        this.styleAd = styleAd;
        return this;
    }
}
