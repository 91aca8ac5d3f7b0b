/*
 * Runnable that writes one batch of rows through CacheCleaner. It compiles a statement from the
 * owner's database and hands it, with the batch position, row count and timestamp, to
 * CacheCleaner.insertBatch.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;

public class BatchInsertTask implements Runnable {
    public final CacheCleaner owner;

    public final int count;
    public final int position;
    public final long timestamp;

    public BatchInsertTask(CacheCleaner owner, int i, int count, long timestamp) {
        this.owner = owner;
        this.position = i;
        this.count = count;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // Any Throwable is printed and swallowed, so a failed batch never kills the thread running
        // this task, and the batch is not retried.
        try {
            SQLiteStatement statement = CacheCleaner.getDatabase(this.owner).compileStatement();
            CacheCleaner.insertBatch(this.owner, this.position, this.count, this.timestamp, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
