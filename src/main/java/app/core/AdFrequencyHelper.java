/*
 * Tracks how often ads are requested and shown, keeping the data in PrefsStore under separate keys
 * for each ad unit and each third-party unit. Callers record a request time or a show. Later they
 * ask whether a new request still falls inside a cooldown interval, or whether today's show count
 * has reached a limit. Every show count is paired with a last-show timestamp, and the limit check
 * clears the count once that timestamp belongs to another day. A separate helper rolls a
 * percentage chance.
 */
package app.core;

import android.content.Context;

/**
 * 功能：广告频次管理工具类 管理广告加载和展示的频次限制
 */
public class AdFrequencyHelper {

    /**
     * The type comes before the id, so adUnitId "123" with type "show_Times" gives
     * "adUnit_show_Times_123". Different types for the same id never share a key.
     */
    public static String buildAdUnitKey(String adUnitId, String type) {
        return String.format("adUnit_%s_%s", type, adUnitId);
    }

    /**
     * Stores the current time in milliseconds under the key that isWithinAdRequestInterval reads.
     */
    public static void recordRequestTime(Context context, String adUnitId) {
        String key = buildAdUnitKey(adUnitId, "request_Interval");
        PrefsStore.put(context, key, System.currentTimeMillis());
    }

    /**
     * Updates the ad unit and the third-party unit together. Both timestamps are written first,
     * then both counts are raised by one.
     */
    public static void recordShow(Context context, String adUnitId, String thirdUnitId) {
        String key1 = buildAdUnitKey(adUnitId, "show_Times");
        String key2 = buildThirdKey(thirdUnitId, "show_Times");

        // A key that was never written reads as 0, so the first show stores a count of 1.
        int times1 = (int) PrefsStore.get(context, key1, 0);
        int times2 = (int) PrefsStore.get(context, key2, 0);

        String timeKey1 = buildAdUnitKey(adUnitId, "show_time_millis");
        String timeKey2 = buildThirdKey(thirdUnitId, "show_time_millis");
        // isShowLimitReached compares this timestamp against today, so every show moves the day
        // window forward.
        PrefsStore.put(context, timeKey1, System.currentTimeMillis());
        PrefsStore.put(context, timeKey2, System.currentTimeMillis());

        PrefsStore.put(context, buildAdUnitKey(adUnitId, "show_Times"), times1 + 1);
        PrefsStore.put(context, buildThirdKey(thirdUnitId, "show_Times"), times2 + 1);
    }

    /**
     * probability is a percentage, and 0 skips the roll and succeeds.
     */
    public static boolean rollProbability(int probability) {
        boolean result = true;

        Logger.debug(String.valueOf(probability));
        if (probability == 0) {
            // 概率为0时，不执行roll，直接返回true
            return result;
        }
        // 生成随机数
        int random = (int) (Math.random() * 100) + 1;

        // random lies in 1..100, because Math.random()*100 truncates to 0..99 before the plus one.
        // With probability 30, draws 1..30 succeed, which is 30 in 100. A value of 100 or more
        // always succeeds, and a negative value never does.
        Logger.debug(String.valueOf(random));
        // 比较随机数和概率值
        // 如果随机数小于等于概率值，则成功，返回true，否则失败，返回false
        if (random <= probability) {
            return result;
        } else {
            return false;
        }
    }

    /**
     * Shared by the ad and third-party checks. timeKey holds the last show time and timesKey the
     * count, and a limit of zero or less means no limit.
     */
    public static boolean isShowLimitReached(Context context, int limit, String timeKey, String timesKey) {
        if (limit <= 0) {
            return false;
        }

        try {
            long timestamp = (long) PrefsStore.get(context, timeKey, 0L);
            boolean sameDay = TimeUtils.isSameDay(System.currentTimeMillis(), timestamp);

            // If the last show was not today, the stored count is deleted so the day restarts from
            // zero, and the limit counts as not reached.
            if (!sameDay) {
                PrefsStore.remove(context, timesKey);
                return false;
            }

            int times = (int) PrefsStore.get(context, timesKey, 0);
            // Example: with limit 3, counts 0 to 2 pass and a count of 3 or more blocks.
            return times >= limit;

        } catch (Exception e) {
            Logger.error(e);
            // Any exception here, such as a stored value failing the cast, is logged and treated
            // as not reached.
            return false;
        }
    }

    /**
     * 判断当前系统时间戳与存储的时间戳差值是否在间隔内，在间隔内返回true，否则返回false
     *
     * @param context  上下文
     * @param adUnitId 广告ID
     * @param interval 间隔秒数 小于等于0表示无间隔
     * @return true 在间隔内 false 超出间隔
     */
    public static boolean isWithinAdRequestInterval(Context context, String adUnitId, int interval) {
        boolean result = false;
        if (interval <= 0) {
            return result;
        }
        long lastTimestamp = (long) PrefsStore.get(context, buildAdUnitKey(adUnitId, "request_Interval"), 0L);
        long currentTimestamp = System.currentTimeMillis();
        long intervalTime = currentTimestamp - lastTimestamp;
        // Example: with interval 30, a request 10,000 ms after the last recorded one returns true
        // and one 31,000 ms after returns false. A missing record reads as 0, so the difference is
        // the whole current time. A difference of zero or less returns false.
        result = intervalTime > 0 && intervalTime <= interval * 1000;
        return result;
    }

    /**
     * Same layout as buildAdUnitKey but with the "third_" prefix, so ad unit keys and third-party
     * keys never collide.
     */
    public static String buildThirdKey(String thirdUnitId, String type) {
        return String.format("third_%s_%s", type, thirdUnitId);
    }

    /**
     * isWithinThirdRequestInterval reads the key written here.
     */
    public static void recordThirdRequestTime(Context context, String thirdUnitId) {
        String key = buildThirdKey(thirdUnitId, "request_Interval");
        PrefsStore.put(context, key, System.currentTimeMillis());
    }

    /**
     * Reads the same two keys that recordShow writes for the ad unit.
     */
    public static boolean isAdShowLimitReached(Context context, String adUnitId, int limit) {
        if (limit <= 0) {
            return false;
        }
        String timeKey = buildAdUnitKey(adUnitId, "show_time_millis");
        String timesKey = buildAdUnitKey(adUnitId, "show_Times");
        return isShowLimitReached(context, limit, timeKey, timesKey);
    }

    public static boolean isWithinThirdRequestInterval(Context context, String thirdUnitId, int interval) {
        boolean result = false;
        if (interval <= 0) {
            return result;
        }
        // Same rule as isWithinAdRequestInterval, applied to the third-party request key.
        long lastTimestamp = (long) PrefsStore.get(context, buildThirdKey(thirdUnitId, "request_Interval"), 0L);

        long currentTimestamp = System.currentTimeMillis();
        long intervalTime = currentTimestamp - lastTimestamp;
        result = intervalTime > 0 && intervalTime <= interval * 1000;
        return result;
    }

    public static boolean isThirdShowLimitReached(Context context, String thirdUnitId, int limit) {
        if (limit <= 0) {
            return false;
        }

        // Reads the same two third-party keys that recordShow writes.
        String timeKey = buildThirdKey(thirdUnitId, "show_time_millis");
        String timesKey = buildThirdKey(thirdUnitId, "show_Times");
        return isShowLimitReached(context, limit, timeKey, timesKey);
    }
}
