/*
 * Keeps no state of its own. getAdInfoMap reads StrategyHelper's instance at every call, and
 * release destroys the position's ad held in AdSdkLoader's map of loaded ads.
 */
package app.core;

import com.renrazo.ad.stragegy.AdInfo;

import java.util.Map;

/**
 * The splash screen's view of the ad strategies: the strategy map by id (StrategyHelper) and the
 * release of a position's loaded ad.
 */
public final class AdPresenter {
    public static final AdPresenter INSTANCE = new AdPresenter();

    public static AdPresenter getInstance() {
        return INSTANCE;
    }

    public Map<Integer, AdInfo> getAdInfoMap() {
        return StrategyHelper.INSTANCE_HOLDER.getInstance().getAdInfoMap();
    }

    public void release(String adId) {
        AdSdkLoader.getInstance().release(adId);
    }
}
