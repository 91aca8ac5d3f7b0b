/*
 * Lazily created singleton that opens a writable SQLite database in init and routes record inserts
 * and lookups through RecordDao under the instance lock. Until init runs, cacheHelper is null, so
 * saveRecord drops entries and hasRecord returns false.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbManager {

    public RecordDao cacheHelper;
    public SQLiteDatabase database;


    /**
     * Volatile is needed for the double-checked locking, so other threads never see a half-built
     * instance.
     */
    public static volatile DbManager instance;

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }

        }
        return instance;
    }

    public void init(Context context) {
        try {
            database = new DbOpenHelper(context).getWritableDatabase();

        } catch (Throwable throwable) {
            NpthLog.warn(throwable);
        }
        // This runs even when opening failed, so the DAO may be handed a null database.
        cacheHelper = new RecordDao();
    }

    public synchronized void saveRecord(DbRecord entity) {
        if (cacheHelper != null) {
            cacheHelper.insert(database, entity);
        }
    }


    public synchronized boolean hasRecord(String adInfoKey) {
        if (cacheHelper != null) {
            return cacheHelper.exists(database, adInfoKey);
        }
        return false;
    }

}
