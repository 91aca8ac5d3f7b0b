/*
 * Every operation goes through db(), which lazily builds one shared SQLiteOpenHelper and returns
 * its writable database. Reads, inserts and deletes all lock on the class object, so they never
 * interleave, even across instances. Each row keeps its report type, so query returns one type's
 * records, oldest first.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The analysis SDK's local store of report lines not yet uploaded, grouped by type ("90-4",
 * "90-5"); one database for the whole app.
 */
public class LocalRecordStore {
    /**
     * Static, so every instance shares one helper and one database; db() creates it on first use.
     */
    public static Helper helper;

    /** Opens (creates) the store. */
    public void load() {
        db();
    }

    public List<UploadRecord> query(String type) {
        List<UploadRecord> records = new ArrayList<>();
        synchronized (LocalRecordStore.class) {
            // Rows are ordered by the time column, ascending, so a record stamped 100 comes before
            // one stamped 200; a type with no rows gives an empty list.
            Cursor c = db().query("records", new String[]{"req_id", "data", "time", "retry"}, "type = ?",
                    new String[]{type}, null, null, "time");
            try {
                while (c.moveToNext()) {
                    records.add(new UploadRecord(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3)));
                }
            } finally {
                c.close();
            }
        }
        return records;
    }

    public void insert(String type, List<UploadRecord> records) {
        synchronized (LocalRecordStore.class) {
            SQLiteDatabase db = db();
            // Each record becomes its own row, and an empty list writes nothing; req_id is not
            // unique, so inserting the same record twice stores two rows.
            for (UploadRecord r : records) {
                ContentValues values = new ContentValues();
                values.put("req_id", r.id);
                values.put("type", type);
                values.put("data", r.data);
                values.put("time", r.time);
                values.put("retry", r.retry);
                db.insert("records", null, values);
            }
        }
    }

    public void delete(List<String> ids) {
        synchronized (LocalRecordStore.class) {
            SQLiteDatabase db = db();
            for (String id : ids) {
                // Deletes by req_id only, so every row with that id is removed, whatever its type.
                db.delete("records", "req_id = ?", new String[]{id});
            }
        }
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            // The StatsManager's context is used when it is set, and the application context
            // otherwise, so the store can open before StatsManager has a context.
            Context context = StatsManager.getInstance().context;
            helper = new Helper(context != null ? context : AppContext.getApplication());
        }
        return helper.getWritableDatabase();
    }

    /** The database of the store. */
    public static class Helper extends SQLiteOpenHelper {
        public Helper(Context context) {
            super(context, "analysis_records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table records(_id integer primary key, req_id text, type text, data text, time integer, retry integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
