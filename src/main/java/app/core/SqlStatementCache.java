/*
 * Caches compiled INSERT, DELETE and UPDATE statements for one table of a SQLiteDatabase. Each is
 * built through SqlBuilder on its first request, from the table name, the column list and the
 * where columns. All three getters follow one pattern: compile outside the lock, store the
 * statement under the object's monitor only if the slot is still empty, then close the statement
 * that was not stored.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class SqlStatementCache {
    public final String table;
    public final SQLiteDatabase database;
    public final String[] columns;
    public final String[] whereColumns;
    public SQLiteStatement insertStatement;
    public SQLiteStatement deleteStatement;
    public SQLiteStatement updateStatement;

    public SqlStatementCache(SQLiteDatabase database, String table, String[] columns, String[] whereColumns) {
        this.database = database;
        this.table = table;
        this.columns = columns;
        this.whereColumns = whereColumns;
    }

    public SQLiteStatement getInsertStatement() {
        if (this.insertStatement == null) {
            String sql = SqlBuilder.buildInsert("INSERT INTO ", this.table, this.columns);
            // Compiling before taking the lock keeps the locked section short. If another thread
            // stored a statement first, this one is closed and the stored one is returned, so one
            // statement of each kind stays cached.
            SQLiteStatement statement = this.database.compileStatement(sql);
            synchronized (this) {
                if (this.insertStatement == null) {
                    this.insertStatement = statement;
                }
            }
            if (this.insertStatement != statement) {
                statement.close();
            }
        }
        return this.insertStatement;
    }

    public SQLiteStatement getDeleteStatement() {
        if (this.deleteStatement == null) {
            // The DELETE is built from the table and whereColumns only.
            String sql = SqlBuilder.buildDelete(this.table, this.whereColumns);
            SQLiteStatement statement = this.database.compileStatement(sql);
            synchronized (this) {
                if (this.deleteStatement == null) {
                    this.deleteStatement = statement;
                }
            }
            if (this.deleteStatement != statement) {
                statement.close();
            }
        }
        return this.deleteStatement;
    }

    public SQLiteStatement getUpdateStatement() {
        if (this.updateStatement == null) {
            // The UPDATE uses both the column list and whereColumns.
            String sql = SqlBuilder.buildUpdate(this.table, this.columns, this.whereColumns);
            SQLiteStatement statement = this.database.compileStatement(sql);
            synchronized (this) {
                if (this.updateStatement == null) {
                    this.updateStatement = statement;
                }
            }
            if (this.updateStatement != statement) {
                statement.close();
            }
        }
        return this.updateStatement;
    }
}
