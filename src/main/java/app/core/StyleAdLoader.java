/*
 * Picks one ad entity for the given task state. If one is found, the state's ad list is replaced
 * by that entity alone; otherwise the state is marked not ready. An AdReportTask is then scheduled
 * on the main thread in both cases.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;

public class StyleAdLoader implements Runnable {
    public final CoinTaskState holder;
    public final StyleAdOwner owner;

    public StyleAdLoader(StyleAdOwner owner, CoinTaskState holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        StyleAdEntity adEntity = AdController.pickAdEntity(this.owner.adController, this.holder);
        if (adEntity != null) {
            // Clearing before adding leaves exactly one entity in the list.
            this.holder.adEntities.clear();
            this.holder.adEntities.add(adEntity);
        } else {
            this.holder.isReady = false;
        }
        ThreadPools.runOnMainThread(new AdReportTask(this));
    }
}
