/*
 * A report row of eleven fields, each tagged with a ColumnOption index from 0 to 10. The
 * constructor stamps both time fields from one instant and sets the three event fields. The app,
 * channel, version, android_id and uk fields stay null until set elsewhere; uk is set through
 * setUk.
 */
package app.data.entity;

import app.core.ColumnOption;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One app event of the big-data "90-1" report (times in GMT+8, like the other report entities).
 */
public class NinetyOneEntity {
    @ColumnOption(index = 0)
    public String log_time;
    @ColumnOption(index = 1)
    public String create_date;
    @ColumnOption(index = 2, isNull = true)
    public String appkey;
    @ColumnOption(index = 3, isNull = true)
    public String channel_code;
    @ColumnOption(index = 4, isNull = true)
    public String product_version_code;
    @ColumnOption(index = 5, isNull = true)
    public String product_version_name;
    @ColumnOption(index = 6, isNull = true)
    public String android_id;
    @ColumnOption(index = 7, isNull = true)
    public String uk;
    @ColumnOption(index = 8)
    public String event_name;
    @ColumnOption(index = 9, isNull = true)
    public String event_id;
    @ColumnOption(index = 10, isNull = true)
    public String event_info;

    public NinetyOneEntity(String eventName, String eventId, String eventInfo) {
        // One Date feeds both strings, so log_time and create_date can't straddle midnight and
        // disagree.
        Date now = new Date();
        log_time = format("yyyy-MM-dd HH:mm:ss", now);
        create_date = format("yyyy-MM-dd", now);
        event_name = eventName;
        event_id = eventId;
        event_info = eventInfo;
    }

    private static String format(String pattern, Date date) {
        // Locale.US keeps ASCII digits whatever the device language. The fixed GMT+8 zone gives
        // the same text on every device, so 16:30 UTC becomes 00:30 of the next day.
        SimpleDateFormat sf = new SimpleDateFormat(pattern, Locale.US);
        sf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sf.format(date);
    }

    public String getUk() {
        return uk;
    }

    public void setUk(String uk) {
        this.uk = uk;
    }

    public String getCreateDate() {
        return create_date;
    }
}
