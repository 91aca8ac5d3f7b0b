/*
 * Counts today's jumps from a JSON record holding timeStamp and times, read from the static
 * cachedJson when that is non-empty and otherwise from the key_jump_wx_four_time preference.
 * getJumpCount returns times only if isSameDay says the timestamp falls on today, and 0 otherwise.
 */
package app.core;

import android.text.TextUtils;

import java.util.Calendar;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks wx jump count.
 */
public final class WxJumpCounter {
    public static final WxJumpCounter INSTANCE = new WxJumpCounter();

    /**
     * Returns jump count for today.
     */
    public final int getJumpCount() {
        String cfg = "";
        try {
            if (!TextUtils.isEmpty(cachedJson)) {
                cfg = cachedJson;
            } else {
                PackageContextInfo cache = PackageContextInfo.getInstance();
                cfg = cache.getString("key_jump_wx_four_time", "");
            }
            if (!TextUtils.isEmpty(cfg)) {
                JSONObject jsonObject = new JSONObject(cfg);
                // A missing timeStamp reads as 0, the epoch, which is not today, so the count is
                // 0.
                long time = jsonObject.optLong("timeStamp");
                return (isSameDay(time) ? jsonObject.optInt("times") : 0);
            }
            return 0;
        } catch (Throwable throwable) {
            // Rethrows the original, so a JSONException from malformed text escapes unwrapped
            // despite no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Whether records are for today.
     */
    public final boolean isSameDay(long l) {
        Calendar recordCalendar = Calendar.getInstance();
        Calendar todayCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(recordCalendar, "recordCalendar");
        recordCalendar.setTimeInMillis(l);
        // Fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR in the default time zone; the
        // year must match too, because day 40 recurs every year.
        int recordYear = recordCalendar.get(1);
        int recordDay = recordCalendar.get(6);
        Intrinsics.checkExpressionValueIsNotNull(todayCalendar, "todayCalendar");
        todayCalendar.setTimeInMillis(System.currentTimeMillis());
        int thisYear = todayCalendar.get(1);
        int thisDay = todayCalendar.get(6);
        return (recordYear == thisYear) && (recordDay == thisDay);
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Cached json for jumps. */
    public static String cachedJson;
}
