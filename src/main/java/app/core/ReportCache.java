/*
 * Keeps unsent lines as rows of the ninety table with protocolId 90 and the given funId. load
 * returns them in insert order, and clear deletes every row for that funId.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The "90-x" lines that could not be sent yet, kept in the ninety table by their x (funId).
 */
public final class ReportCache {
    private ReportCache() {
    }

    public static void save(StatisticsDbHelper store, String data, String createDate, int funId) {
        ContentValues values = new ContentValues();
        values.put("protocolId", 90);
        values.put("funId", funId);
        values.put("data", data);
        values.put("time", createDate);
        store.insert("ninety", values);
    }

    public static List<String> load(StatisticsDbHelper store, int funId) {
        List<String> lines = new ArrayList<>();
        Cursor c = store.query("ninety", new String[]{"data"}, "protocolId = ? and funId = ?",
                new String[]{"90", String.valueOf(funId)}, "_id");
        // A null cursor gives an empty list rather than an error.
        if (c == null) {
            return lines;
        }
        try {
            while (c.moveToNext()) {
                lines.add(c.getString(0));
            }
        } finally {
            // The cursor is closed even when reading throws.
            c.close();
        }
        return lines;
    }

    public static void clear(StatisticsDbHelper store, int funId) {
        // Rows saved between a load and this call are deleted too, without ever having been
        // returned by load.
        store.delete("ninety", "protocolId = ? and funId = ?", new String[]{"90", String.valueOf(funId)});
    }
}
