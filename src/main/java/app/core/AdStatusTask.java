/*
 * Runnable that acts on one StyleAdEntity using state gathered in an AdRequestHolder. If the
 * holder's owner reports ads enabled for its context, it makes a one-time report: event 8 through
 * the owner, an async statistics record with code 8001, and a download update through AdFacade.
 * Otherwise it submits the entity to AdFacade as an ad task, tagged with the given source name and
 * extra text.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;

public class AdStatusTask implements Runnable {
    public final AdRequestHolder holder;
    public final StyleAdEntity entity;
    public final String sourceName;
    public final String extraText;

    public AdStatusTask(AdRequestHolder holder, StyleAdEntity entity, String sourceName, String extraText) {
        this.holder = holder;
        this.entity = entity;
        this.sourceName = sourceName;
        this.extraText = extraText;
    }

    @Override
    public void run() {
        if (holder.owner.isAdEnabled(holder.context)) {
            // The reporting branch runs only when compareAndSet(false, true) on the holder's state
            // returns true. A later run after that does nothing in this branch.
            if (holder.adState.f.compareAndSet(false, true)) {
                holder.owner.reportAdEvent(8, entity, "", holder.adState);
                // Most arguments are read from the holder and its owner when the task runs, not
                // when it is built. The record therefore reflects the holder's state at execution
                // time.
                StatisticsReporter.getInstance().reportAsync(
                        holder.context,
                        8001,
                        1,
                        "",
                        holder.slotType,
                        holder.placementId,
                        holder.setting.getPlacementId(),
                        SplashDispatcher.getSceneCode(holder.owner),
                        SplashDispatcher.getConfigValue1(holder.owner),
                        SplashDispatcher.getConfigValue2(holder.owner),
                        SplashDispatcher.getConfigValue3(holder.owner),
                        0,
                        holder.setting.getUuid(),
                        String.valueOf(holder.setting.getAdType()),
                        holder.adPosition,
                        holder.adFormat,
                        holder.sessionId,
                        String.valueOf(holder.loadInfo.d),
                        String.valueOf(holder.loadInfo.e),
                        -1,
                        holder.stats.g(),
                        holder.stats.j(),
                        ""
                );
                AdFacade.getInstance().updateDownload(
                        holder.sessionInfo.b().g(),
                        2,
                        1,
                        null
                );
            }
        } else {
            // Each run that reaches this branch submits again. It passes the value the holder's
            // state maps this entity to and the entity's unique key.
            AdFacade.getInstance().submitAdTask(
                    entity,
                    holder.adState.c.get(entity),
                    holder.sessionInfo.b().j(),
                    holder.sessionInfo.b().i(),
                    holder.sessionInfo.b().h(),
                    sourceName,
                    extraText,
                    2,
                    0,
                    holder.loadInfo.a,
                    holder.loadInfo.b,
                    holder.setting.getPlacementId(),
                    String.valueOf(holder.setting.getAdType()),
                    holder.adPosition,
                    entity.mUniqueKey,
                    3,
                    null
            );
        }
    }
}
