/*
 * When run, stores the given coin task's info in AppPrefs under the given TaskType, using the
 * context taken from the AdCoinCache; it keeps no state beyond its three constructor arguments.
 */
package app.core;

import com.tmsdk.module.coin.CoinTask;

public class CoinTaskRunnable implements Runnable {
    public final AdCoinCache manager;
    public final TaskType callback;
    public final CoinTask task;

    public CoinTaskRunnable(AdCoinCache manager, TaskType callback, CoinTask task) {
        this.manager = manager;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        AppPrefs.setTaskCoinInfo(AdCoinCache.getContext(manager), callback, task);
    }
}
