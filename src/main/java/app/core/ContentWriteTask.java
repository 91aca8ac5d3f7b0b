/*
 * Carries an owner, an operation type and content values so a later run() can pass them unchanged
 * to CacheCleaner.writeContent on whichever thread executes this Runnable.
 */
package app.core;

import android.content.ContentValues;

/**
 * 类描述：异步执行
 */
public class ContentWriteTask implements Runnable {

    public final CacheCleaner owner;
    public final int type;
    public final ContentValues values;

    public ContentWriteTask(CacheCleaner cacheCleaner, int what, ContentValues contentValues) {
        this.owner = cacheCleaner;
        this.type = what;
        this.values = contentValues;
    }

    @Override
    public void run() {
        CacheCleaner.writeContent(this.owner, this.type, this.values);
    }
}
