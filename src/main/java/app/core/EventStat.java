/*
 * Static synchronized logging entry points. The two shorter logEvent overloads funnel into the
 * three-argument form: a missing extra becomes an empty string, and a map is passed as its
 * toString text.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class EventStat {
    public static final synchronized void init() {
    }

    public static final synchronized void logEvent(Context context, String event, String extra) {
        if (TextUtils.isEmpty(extra)) {
        }
    }

    public static final synchronized void logEvent(Context context, String event) {
        logEvent(context, event, "");
    }

    public static final synchronized void logEvent(Context context, String event, Map<String, String> paramMap) {
        logEvent(context, event, paramMap.toString());
    }
}
