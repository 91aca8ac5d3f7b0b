/*
 * SQLite helper for a statistics database at schema version 1, with one table, ninety, whose rows
 * hold a protocol id, a function id, a data text and a time text. The insert, delete and query
 * wrappers open the writable database on each call. They turn most failures into a neutral result,
 * 0 or a null cursor, instead of throwing.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class StatisticsDbHelper extends SQLiteOpenHelper {

    public StatisticsDbHelper(Context context) {
        // ninety_data的统计数据库
        super(context, "publish_ninety_data_statistics.db", null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        // If creation fails, the exception is printed and the transaction ends unmarked, so it
        // rolls back and onCreate returns without the table.
        db.beginTransaction();
        try {
            db.execSQL("create table ninety(_id integer primary key, protocolId integer, funId integer, data text, time text);");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            return writableDatabase.delete(table, whereClause, whereArgs);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return 0;
        } catch (Exception e2) {
            return 0;
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String table, ContentValues contentValues) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            return writableDatabase.insert(table, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here returns 0, while SQLiteDatabase.insert reports its own failures as
            // -1.
            return 0;
        }
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        Cursor cursor = null;
        try {
            // An SQLiteException from the readable open is ignored. Any other throwable first
            // triggers a writable open and is then rethrown.
            getReadableDatabase();
        } catch (SQLiteException e) {
        } catch (Throwable th) {
            getWritableDatabase();
            throw th;
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            cursor = writableDatabase.query(table, columns, selection, selectionArgs, null, null, orderBy);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Returns null when the query throws; a non-null cursor belongs to the caller, who must
        // close it.
        return cursor;
    }
}
