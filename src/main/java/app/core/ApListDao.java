/*
 * Stores time-stamped text records in the ap_list3 SQLite table through the base helper and reads
 * pages of them back as TimedRecord lists. insertRecord builds the row, queryRange passes the time
 * column, offset and limit to the helper's query and converts the cursor with cursorToList, then
 * closes it. deleteById hands the row id straight to the helper.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class ApListDao extends BaseDbHelper {

    public ApListDao(Context context) {
        // The table name and its create statement go to the base helper. Because _id
        // autoincrements, each insert gets a new id even after deletions.
        super(context, "ap_list3",
                "Create table if not exists ap_list3(_id Integer primary key AUTOINCREMENT,"
                        + "time VARCHAR(50),"
                        + "content TEXT"
                        + ");");
    }

    @Override
    public long insertRecord(String time, String content) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", time);
        contentValues.put("content", content);
        return insert(contentValues);
    }

    @Override
    public ArrayList<TimedRecord> queryRange(int offset, int limit) {
        // The cursor may be null. cursorToList handles that case and does not close the cursor, so
        // it is closed here once the rows are copied out.
        Cursor cursor = query("time", offset, limit);
        ArrayList<TimedRecord> array = cursorToList(cursor);
        if (cursor != null) {
            cursor.close();
        }
        return array;
    }

    @Override
    public boolean deleteById(long id) {
        return delete(id);
    }

    public final ArrayList<TimedRecord> cursorToList(Cursor cursor) {
        ArrayList<TimedRecord> array = new ArrayList<>();
        if (cursor == null) {
            return array;
        }
        // An empty cursor returns an empty list, the same result as a null cursor.
        if (cursor.getCount() == 0) {
            return array;
        }

        // Column indexes are looked up once, before the loop. The loop reads from the cursor's
        // current position, so a freshly returned cursor yields every row in order.
        int idIndex = cursor.getColumnIndex("_id");
        int timeIndex = cursor.getColumnIndex("time");
        int contentIndex = cursor.getColumnIndex("content");
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String time = cursor.getString(timeIndex);
            String content = cursor.getString(contentIndex);
            TimedRecord timedRecord = new TimedRecord(id, time, content);
            array.add(timedRecord);
        }

        return array;
    }
}
