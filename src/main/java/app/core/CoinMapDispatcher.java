/*
 * Runnable that pulls a map from style ads to coin tasks out of a supplier and hands it to an
 * AdCoinCache under the key given at construction.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

import java.util.Map;

public class CoinMapDispatcher implements Runnable {

    public final AdCoinCache owner;
    public final AdCoinCache.AdSupplier callback;
    public final String key;

    public CoinMapDispatcher(AdCoinCache owner, AdCoinCache.AdSupplier callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void run() {
        Map<StyleAdEntity, CoinTask> coinTaskMap = callback.supply();
        // Null or empty results are dropped, so cacheAds is only called when there is something to
        // store.
        if(coinTaskMap != null && coinTaskMap.size() > 0){
            owner.cacheAds(key, coinTaskMap);
        }
    }

}
