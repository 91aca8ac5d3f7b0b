/*
 * Keeps ad entries in queues by key. Each ad's CoinTask is stored in coinTasks under the ad's
 * getKey(). Construction restores the keys from preferences and, for each key, the JSON list of
 * cached ads. cacheAds adds fresh ads and saves their tasks on a pool thread. pollAd first drops
 * expired ads, then takes the head of the key's queue and schedules a trim, plus a refill from an
 * AdSupplier when 3 or fewer ads remain. Most entry points call ensureKeys first, so the keys and
 * queues reload whenever appKeys is empty.
 */
package app.core;

import android.content.Context;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告缓存队列管理器，负责广告的缓存、出队和过期管理。
 * <p>
 * 按 key 分区以队列存储广告，并在队列数量不超过阈值时触发新广告的拉取。
 * 支持从首选项持久化存储中恢复缓存数据。
 * </p>
 * <p>
 * 单例模式，通过 {@link #getInstance(Context)} 获取。
 * </p>
 */
public class AdCoinCache {

    /**
     * Source of fresh ads with their tasks; fetchAds passes it to a CoinMapDispatcher on a pool
     * thread.
     */
    public interface AdSupplier {
        Map<StyleAdEntity, CoinTask> supply();
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    public volatile static AdCoinCache instance;

    public Context appContext;

    /**
     * One concurrent queue per key, so polls and background trims can run at the same time; poll
     * returns the ad that was added first.
     */
    public ConcurrentMap<String, ConcurrentLinkedQueue<TaskType>> adQueues;

    /**
     * Filled alongside the queues in both cacheAds and loadCachedAds, so getCoinTask can find an
     * ad's task by its key.
     */
    public ConcurrentMap<String, CoinTask> coinTasks = new ConcurrentHashMap<>();

    /**
     * Sorted, without duplicates; removeExpired sweeps only these keys.
     */
    public SortedSet<String> appKeys;

    public AdCoinCache(Context context) {
        this.adQueues = new ConcurrentHashMap<>();
        // Keeping only the application context stops the singleton from holding an Activity.
        this.appContext = context.getApplicationContext();
        this.loadKeys();
    }

    /**
     * 获取广告缓存管理器的单例实例。
     *
     * @param context 上下文
     * @return AdCoinCache 单例
     */
    public static AdCoinCache getInstance(Context context) {
        // Only the first caller's context is used. Later contexts are ignored.
        if (instance == null) {
            synchronized (AdCoinCache.class) {
                if (instance == null) {
                    instance = new AdCoinCache(context);
                }
            }
        }

        return instance;
    }

    public CoinTask getCoinTask(TaskType adv) {
        this.ensureKeys();
        if (adv == null) {
            return null;
        } else {
            // The task is looked up by the ad's key, not by the TaskType object.
            return coinTasks.get(adv.getKey());
        }
    }

    /**
     * Returns null for an empty key, a missing queue or an empty queue. Expired ads are removed
     * before polling, then the queue is trimmed and refilled.
     */
    public TaskType pollAd(String packageName, AdSupplier adFeed) {
        this.removeExpired();
        this.ensureKeys();
        // Both a non-empty key and at least one queue are needed.
        if (!StringUtils.isEmpty(packageName) && !adQueues.isEmpty()) {
            ConcurrentLinkedQueue<TaskType> queue = adQueues.get(packageName);
            if (queue == null) {
                return null;
            } else {
                // Poll returns null on an empty queue, and the trim and refill below still run in
                // that case.
                TaskType adv = queue.poll();
                this.trimQueue(packageName);
                // The refill runs on a pool thread, so this poll returns before any new ads
                // arrive.
                this.fetchAds(packageName, adFeed);
                return adv;
            }
        } else {
            return null;
        }
    }

    /**
     * Synchronized, so only one sweep runs at a time. Only queues whose key is in appKeys are
     * swept.
     */
    public synchronized void removeExpired() {
        this.ensureKeys();
        if (!adQueues.isEmpty() && !CollectionUtils.isNullOrEmpty(appKeys)) {
            for(String key : appKeys) {
                ConcurrentLinkedQueue<TaskType> value = adQueues.get(key);
                if (value != null && !value.isEmpty()) {
                    // Example: 30 minutes gives 1800000 ms. Values above 35791 minutes overflow
                    // int.
                    int timeout = UpdateManager.getInstance().getConfigStore().getCacheExpireMinutes() * 60 * 1000;
                    Iterator<TaskType> iterator = value.iterator();
                    // The current time is read once per queue and compared with each ad's
                    // timestamp.
                    long current = System.currentTimeMillis();

                    while(iterator.hasNext()) {
                        // The age must be strictly greater than the timeout. Example: with 1800000
                        // ms, an ad 1800001 ms old is removed and one exactly 1800000 ms old is
                        // kept.
                        if ((current - iterator.next().getTimestamp()) > (long)timeout) {
                            iterator.remove();
                        }
                    }
                }
            }

        }
    }

    public final void loadKeys() {
        // The TreeSet sorts and removes duplicate keys. Each key's cached ads are then reloaded.
        this.appKeys = new TreeSet<>(XorStringUtil.splitChars(AppPrefs.getDefaultString(appContext)));
        // With no keys, no queues are restored.
        if (CollectionUtils.isNullOrEmpty(appKeys)) {
            return;
        }

        for(String key : appKeys) {
            this.loadCachedAds(key);
        }

    }

    /**
     * Unparseable JSON skips the whole key. An item needs a name, id, url and a stored task. A
     * stored task that parses to null is cleared. Errors on one item are logged and the rest
     * continue.
     */
    public final void loadCachedAds(String key) {
        // Each key's cached ads are stored as a JSON array under a key-derived preference.
        String value = AppPrefs.getPrefixedString(appContext, key);
        if (StringUtils.isEmpty(value)) {
            return;
        }

        JSONArray array;
        try {
            array = new JSONArray(value);
        } catch (Throwable ignored) {
            return;
        }

        if (array.length() != 0) {
            for(int i = 0; i < array.length(); ++i) {
                try {
                    JSONObject json = array.getJSONObject(i);
                    if (json != null) {
                        TaskType adv = JsonUtil.fromJson(json.toString(), TaskType.class);
                        // Items missing a name, id or url are skipped without touching their
                        // stored task.
                        if (!StringUtils.isEmpty(adv.getName()) && !StringUtils.isEmpty(adv.getId()) && !StringUtils.isEmpty(adv.getUrl())) {
                            // The same local variable is reused to hold the ad's stored task JSON.
                            value = AppPrefs.getTaskValue(appContext, adv);
                            if (!StringUtils.isEmpty(value)) {
                                CoinTask task = JsonUtil.fromJson(value, CoinTask.class);
                                if (task == null) {
                                    AppPrefs.clearTaskValue(appContext, adv);
                                } else {
                                    // enqueueAd skips an ad already in the queue, but the task map
                                    // entry is still overwritten.
                                    this.enqueueAd(key, adv);
                                    coinTasks.put(adv.getKey(), task);
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    DebugLog.logDebug(t.getMessage());
                }
            }

        }
    }

    public final void fetchAds(String packageName, AdSupplier adFeed) {
        if (!StringUtils.isEmpty(packageName) && adFeed != null) {
            // Refills when the queue is missing or holds 3 or fewer ads. Example: size 4 does not
            // fetch; size 3 does.
            if (adQueues.get(packageName) == null || adQueues.get(packageName).size() <= 3) {
                // Example: a missing queue also triggers a fetch, so the first poll for a new key
                // starts filling it.
                ThreadPools.execute(new CoinMapDispatcher(this, adFeed, packageName));
            }
        }
    }

    /**
     * Reloads keys, and with them every cached queue, whenever appKeys is empty.
     */
    public final void ensureKeys() {
        if (CollectionUtils.isNullOrEmpty(appKeys)) {
            this.loadKeys();
        }
    }

    public final void trimQueue(String key) {
        if (!StringUtils.isEmpty(key) && adQueues.get(key) != null) {
            // Trimming runs on a pool thread, after the caller returns.
            ThreadPools.execute(new QueueTrimRunnable(this, key));
        }
    }

    /**
     * 缓存广告及其对应的积分任务
     *
     * @param packageName 队列 key
     * @param adFeed      广告
     */
    public void cacheAds(String packageName, Map<StyleAdEntity, CoinTask> adFeed) {
        this.ensureKeys();

        if (!StringUtils.isEmpty(packageName) && adFeed != null && adFeed.size() != 0) {
            for (Map.Entry<StyleAdEntity, CoinTask> entry : adFeed.entrySet()) {
                StyleAdEntity styleAd = entry.getKey();
                CoinTask task = entry.getValue();

                if (styleAd != null && task != null) {
                    // Only ads without a jump URL are cached. Entries with a null ad or a null
                    // task are skipped.
                    if (!StringUtils.isNotEmpty(styleAd.mJumpUrl)) {
                        // Converts the ad into the queue's entry type, which gives the key the
                        // task is stored under.
                        TaskType adv = TaskType.fromStyleAd(entry.getKey());
                        this.enqueueAd(packageName, adv);
                        // Saving is asynchronous, while coinTasks is updated at once, so
                        // getCoinTask works before the save ends.
                        this.saveCoinTaskAsync(adv, task);
                        coinTasks.put(adv.getKey(), entry.getValue());
                    }
                }
            }

            // The trim is scheduled once, after the whole batch.
            this.trimQueue(packageName);
        }
    }

    public boolean hasAds(String key) {
        this.removeExpired();
        this.ensureKeys();

        // True only when the key's queue still holds an ad after the expiry sweep.
        return adQueues.containsKey(key) && adQueues.get(key) != null && !adQueues.get(key).isEmpty();
    }

    public final void saveCoinTaskAsync(TaskType adv, CoinTask task) {
        if (adv != null && task != null) {
            // Null ads or tasks are never scheduled for saving.
            ThreadPools.execute(new CoinTaskRunnable(this, adv, task));
        }
    }

    public final void enqueueAd(String typeKey, TaskType adv) {
        if (StringUtils.isEmpty(typeKey)) {
            return;
        }

        if (adv == null) {
            return;
        }

        // The first ad for a key creates its queue.
        if (adQueues.get(typeKey) == null) {
            ConcurrentLinkedQueue<TaskType> advs = new ConcurrentLinkedQueue<>();
            advs.add(adv);
            adQueues.put(typeKey, advs);
        } else {
            ConcurrentLinkedQueue<TaskType> queue = adQueues.get(typeKey);
            // Duplicates are detected through TaskType.equals and not re-added.
            if (!queue.contains(adv)) {
                queue.add(adv);
            }
        }
    }

    /**
     * Static accessors for the queue map and the application context of the given instance.
     */
    public static ConcurrentMap getAdQueues(AdCoinCache ad) {
        return ad.adQueues;
    }

    public static Context getContext(AdCoinCache ad) {
        return ad.appContext;
    }
}
