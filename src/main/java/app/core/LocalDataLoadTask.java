/*
 * Loads pages from locally cached ads: it reads the cache through RefreshCallback2 and passes it
 * to AdFacade.loadPages with a TaskLoadCallback, and on any failure logs it and posts a
 * LoadFailedNotifier through ThreadPools.
 */
package app.core;

import android.content.Context;

import java.util.List;
import com.google.gson.Gson;

/**
 * 加载本地数据
 */
public class LocalDataLoadTask implements Runnable {
    public final AdFacade dataSource;
    public final Context context;
    public final String pageKey;
    public final List items;
    public final AdFacade.AdListListener callback;

    public LocalDataLoadTask(AdFacade controller, Context context,
            String pageUrl, List card, AdFacade.AdListListener
            retriever) {
        dataSource = controller;
        this.context = context;
        pageKey = pageUrl;
        items = card;
        callback = retriever;
    }

    @Override
    public void run() {
        try {
            // Installs a Gson serializer on the facade only if none is set yet, before any
            // loading.
            if (AdFacade.getSerializer(dataSource) == null) {
                AdFacade.setSerializer(dataSource, new Gson());
            }
            List adCache = RefreshCallback2.getInstance().loadCachedAds((RefreshCallback2.Listener) null);
            if (adCache == null || adCache.isEmpty()) {
                // An empty or null cache is thrown on purpose so it takes the same log-and-notify
                // path as real errors.
                throw new IllegalArgumentException("aw local no data");
            } else {
                AdFacade.loadPages(dataSource, context, pageKey, new TaskLoadCallback(this,
                        adCache));
            }
        } catch (Throwable e) {
            StringBuilder _lg = new StringBuilder();
            DebugLog.logInfoTagged(AdFacade.getTag(), _lg.append(e.toString()).toString());
            ThreadPools.post(new LoadFailedNotifier(this));
        }
    }
}
