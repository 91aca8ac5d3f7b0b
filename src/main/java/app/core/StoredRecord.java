/*
 * Database row model that is written out as ContentValues and read back from a Cursor. The
 * constructor sets status, errorCode and retries to 0, priority to 3 and flagged to false. Writing
 * and reading cover different columns: toContentValues writes the id, flagged, tag, payload and
 * label, while readFromCursor also reads status and priority. errorCode, retries and parent are
 * neither written nor read here.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;

public class StoredRecord extends BaseRecord {

    public int rowId;
    public String tag;
    public String payload;
    public StoredRecord parent;
    public int status;
    public String label;

    public int errorCode;
    public int retries;
    public int priority;
    public boolean flagged;

    public StoredRecord() {
        status = 0;
        errorCode = 0;
        retries = 0;
        priority = 3;
        flagged = false;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(RecordColumns.ID, rowId);
        // ContentValues stores the boolean, and readFromCursor reads it back as an int where only
        // 1 means true.
        values.put(RecordColumns.FLAGGED, flagged);
        values.put(RecordColumns.TAG, tag);
        //大于2K的时候不保存
        if (payload != null && payload.getBytes().length < 1024 * 2) {
            // Size is counted in bytes of the platform default charset. A payload of 2048 bytes or
            // more is left out entirely rather than cut short, so 700 three-byte characters (2100
            // bytes) are omitted.
            values.put(RecordColumns.PAYLOAD, payload);
        }

        values.put(RecordColumns.LABEL, label);
        return values;
    }

    public void readFromCursor(Cursor cursor) {
        // A null cursor leaves every field unchanged. Each column is read only when getColumnIndex
        // finds it (not -1), so partial projections work.
        if (cursor != null) {
            int idx = cursor.getColumnIndex(RecordColumns.ID);
            if (idx != -1) {
                rowId = cursor.getInt(idx);
            }

            idx = cursor.getColumnIndex(RecordColumns.TAG);
            if (idx != -1) {
                tag = cursor.getString(idx);
            }

            idx = cursor.getColumnIndex(RecordColumns.STATUS);
            if (idx != -1) {
                status = cursor.getInt(idx);
            }

            idx = cursor.getColumnIndex(RecordColumns.PAYLOAD);
            if (idx != -1) {
                payload = cursor.getString(idx);
            }

            idx = cursor.getColumnIndex(RecordColumns.PRIORITY);
            if (idx != -1) {
                priority = cursor.getInt(idx);
            }

            idx = cursor.getColumnIndex(RecordColumns.COMMAND);
            if (idx != -1) {
                // The COMMAND value is read but not kept in any field.
                cursor.getString(idx);
            }

            idx = cursor.getColumnIndex(RecordColumns.FLAGGED);
            if (idx != -1) {
                flagged = cursor.getInt(idx) == 1;
            }

            idx = cursor.getColumnIndex(RecordColumns.LABEL);
            if (idx != -1) {
                label = cursor.getString(idx);
            }
        }

    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFlagged(boolean value) {
    }

    public String getLabel() {
        return label;
    }

}
