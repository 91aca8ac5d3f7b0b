/*
 * Finds one cached ad record for a name in the item list built for the current channel. findRecord
 * stops at the first item with that name and picks by type: 1 is the highest score, 2 the second
 * highest, and 3 and above the record at that rank after the entries are sorted in place by
 * descending score. hasRecord runs the same name search but only checks how many entries there
 * are. Both catch every Throwable and return their starting value.
 */
package app.core;

import android.content.Context;

import java.util.List;

/**
 * 广告配置辅助类。
 *
 * 作用：ad包使用广告配置相关操作类
 */
public class CoinRecordHelper {

  /**
     * 单例持有类
     */
    private static class Holder {
        private static CoinRecordHelper instance = new CoinRecordHelper();
        private static CoinRecordHelper get() {
            return instance;
        }
    }

    /**
     * 获得一个单例
     */
    public static CoinRecordHelper getInstance() {
        return Holder.get();
    }

    /**
     * 根据name和type查找配置信息
     *
     * @param context 上下文
     * @param name    名称
     * @param type    类型
     */
    public CachedAd findRecord(Context context, String name, int type) {
        // Returned unchanged when no item matches, when type is 0 or below, or when any step
        // throws.
        CachedAd entity = new CachedAd(null);
        try {
            List<ApiItem> items = new ApiListResponse(AppPrefs.getChannel(context)).getItems();
            if (items != null && items.size() > 0) {
                for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
                    ApiItem ad = items.get(i);
                    if (name.equals(ad.getName())) {
                        if (type == 1) {
                            entity = findMaxRecord(ad.getEntries());
                        }
                        if (type == 2) {
                            entity = findTopRecord(ad.getEntries());
                        }
                        if (type >= 3) {
                            List<CachedAd> records = ad.getEntries();
                            sortByScoreDesc(records);
                            // Rank is 1-based: type 4 with five records returns index 3, the
                            // fourth highest score; a rank past the list size keeps the default.
                            if (type <= records.size()) {
                                entity = records.get(type - 1);
                            }
                        }
                        // Only the first item with a matching name counts, even if it yields no
                        // record.
                        break;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return entity;
    }

    public boolean hasRecord(Context context, String name, int type) {
        boolean br = false;
        try {
            List<ApiItem> items = new ApiListResponse(AppPrefs.getChannel(context)).getItems();
            if (items != null && items.size() > 0) {
                for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
                    ApiItem ad = items.get(i);
                    if (name.equals(ad.getName())) {
                        List entries = ad.getEntries();
                        // Needs at least type entries, e.g. three for type 3; a match with too few
                        // lets the loop go on to later items with the same name.
                        if (entries != null && entries.size() > 0 && entries.size() >= type)
                            return true;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return br;
    }




    /**
     * 获取默认广告配置
     */
    public CachedAd createDefaultRecord() {
        CachedAd entity = new CachedAd(null);
        entity.setAppId(XorStringUtil.xorDecode(""));
        entity.setPosId(XorStringUtil.xorDecode(""));
        entity.setTimeout(9 * 1000);
        entity.setRetryCount(6);
        entity.setPriority(3);
        entity.setType(1);
        entity.setStatus(1);
        return entity;
    }

    /**
     * 查找同名称中得分最高的广告
     *
     * @param records 集合
     */
    public final CachedAd findMaxRecord(List<CachedAd> records) {
        CachedAd model = null;
        try {
            if (records != null && records.size() > 0) {
                for (int i = 0, ecordssize = records.size(); i < ecordssize; i++) {
                    // Only a strictly higher score replaces the kept record, so ties keep the
                    // earlier one: scores 5, 7, 7 return the record at index 1.
                    model = model == null ? records.get(i) : records.get(i).getScore() > model.getScore() ? records.get(i) : model;
                }
            }
        } catch (Throwable e) {
        }
        return model;
    }

    /**
     * 查询得分第二高的广告
     * 排除最高的广告
     *
     * @param records 集合
     */
    public final CachedAd findTopRecord(List<CachedAd> records) {
        CachedAd model = null;
        try {
            // A single record is returned as the second highest; an empty or null list throws
            // inside the try and yields null.
            if (records.size() < 2)
                return records.get(0);

            // On equal scores the record at index 1 becomes first and the one at index 0 becomes
            // second.
            CachedAd first = records.get(0).getScore() > records.get(1).getScore() ? records.get(0) : records.get(1);
            CachedAd second = records.get(0).getScore() > records.get(1).getScore() ? records.get(1) : records.get(0);
            model = second;

            if (records.size() < 3)
                return second;

            // Keeps the top two in one pass. For scores 4, 9, 6, 8 the seeds are first 9 and
            // second 4; then 6 replaces second, then 8 does, so 8 is returned.
            for (int i = 2, j = records.size(); i < j; i++) {
                if (first.getScore() < records.get(i).getScore()) {
                    second = first;
                    first = records.get(i);
                } else {
                    if (second.getScore() < records.get(i).getScore()) {
                        second = records.get(i);
                    }
                }
                model = second;
            }
            model = second;
        } catch (Throwable e) {
        }
        return model;
    }

    /**
     * Swap-based sort, descending by score, done in place on the given list, which is also
     * returned; null or empty input comes back as it is.
     */
    public static List<CachedAd> sortByScoreDesc(List<CachedAd> records) {
        if (records != null && records.size() != 0) {
            int i = 0;
            for (int max = records.size(); i < max; i++) {
                for (int j = i + 1; j < max; j++) {
                    if (records.get(i).getScore() < records.get(j).getScore()) {
                        CachedAd record = records.get(j);
                        records.set(j, records.get(i));
                        records.set(i, record);
                    }
                }
            }
        }
        return records;
    }
}
