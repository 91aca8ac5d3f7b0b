/*
 * Collects string key-value pairs for one event and passes them, with the event id and a realtime
 * flag, to ConfigManager2.report. Every numeric and boolean put stores the value as a decimal
 * string. Both send methods set realtime first, so every report goes out as realtime.
 */
package app.core;

import android.content.ContentValues;
import android.text.TextUtils;

public class EventBuilder {
    public ContentValues values;
    public final String eventId;
    public boolean realtime;

    /**
     * Null values are skipped entirely; in a non-empty string every ampersand becomes an
     * underscore, so "a&b" is stored as "a_b".
     */
    public void put(String str, String str2) {
        if (str2 == null) {
            return;
        }
        if (!TextUtils.isEmpty(str2)) {
            str2 = str2.replace("&", "_");
        }
        this.values.put(str, str2);
    }

    public void put(String str, byte b2) {
        this.values.put(str, String.valueOf(b2));
    }

    public EventBuilder(String str) {
        this.values = new ContentValues();
        this.eventId = str;
    }

    public final void send() {
        if (!TextUtils.isEmpty(this.eventId)) {
            this.values.size();
        }
        setRealtime();
        ConfigManager2.report(this.eventId, this.values, this.realtime);
    }

    public void put(String str, int i) {
        this.values.put(str, String.valueOf(i));
    }

    public void put(String str, short s) {
        this.values.put(str, String.valueOf(s));
    }

    public void put(String str, boolean z) {
        // Booleans go through the int overload and are stored as "1" or "0".
        put(str, z ? 1 : 0);
    }

    public void put(String str, long j) {
        this.values.put(str, String.valueOf(j));
    }

    public final EventBuilder setRealtime() {
        this.realtime = true;
        return this;
    }

    public final void send(String data) {
        setRealtime();
        ConfigManager2.report(this.eventId, data, this.realtime);
    }
}
