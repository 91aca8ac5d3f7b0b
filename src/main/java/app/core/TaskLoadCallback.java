/*
 * Matches loaded task items to pending settings beans by id and turns each match into a
 * TaskBuilder on the owner's list. Each builder combines the bean's stored ad config, style ad and
 * coin task JSON with the loaded item's title, summary, icon and link. A DispatchTask then always
 * runs on the thread pool.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

import java.util.List;

public class TaskLoadCallback implements AdFacade.TaskListListener {

    public final List pending;
    public final LocalDataLoadTask owner;

    public TaskLoadCallback(LocalDataLoadTask owner, List list) {
        this.owner = owner;
        this.pending = list;
    }

    @Override
    public void onTasksLoaded(List<ItemInfo> tasks) {
        if (!(tasks == null || tasks.isEmpty())) {
            for (int i = 0; i < tasks.size(); i++) {
                ItemInfo item = tasks.get(i);
                int j = 0;
                // Each item takes the first bean with the same id, and that bean is removed, so it
                // is used only once. With pending beans A, B and tasks B, C, only B is built,
                // pending becomes A, and C is skipped.
                while (j < this.pending.size()) {
                    SettingsBean bean = (SettingsBean) this.pending.get(j);
                    if (bean.id.equals(item.getId())) {
                        TaskBuilder builder = new TaskBuilder();
                        // Fields from the loaded item replace those in the stored config, and
                        // category and tag come from the bean.
                        AdConfig3 adConfig = AdFacade.getSerializer(this.owner.dataSource).fromJson(bean.adConfigJson, AdConfig3.class);
                        adConfig.title = item.getTitle();
                        adConfig.summary = item.getSummary();
                        adConfig.iconUrl = item.getIconUrl();
                        adConfig.link = item.getLink();
                        adConfig.source = 8;
                        adConfig.category = bean.category;
                        adConfig.tag = bean.tag;
                        builder.setAdConfig(adConfig);
                        builder.setStyleAd(AdFacade.getSerializer(this.owner.dataSource).fromJson(bean.styleAdJson, StyleAdEntity.class));
                        builder.setCoinTask(AdFacade.getSerializer(this.owner.dataSource).fromJson(bean.coinTaskJson, CoinTask.class));
                        this.owner.list.add(builder);
                        this.pending.remove(j);
                        break;
                    }
                    j++;
                }
            }
        }
        // This runs even for a null or empty task list, so dispatch always follows.
        ThreadPools.execute(new DispatchTask(this));
    }
}
