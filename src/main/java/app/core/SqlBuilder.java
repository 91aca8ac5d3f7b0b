/*
 * Builds the text of INSERT, UPDATE and DELETE statements from a table name and column names. Each
 * value gets one ? placeholder, so callers bind values in the same column order. The shared
 * where() appends the key columns as ANDed equality tests.
 */
package app.core;

/** Builds the parameterised statements of SqlStatementCache (values bound as ?). */
public class SqlBuilder {

    /**
     * verb must carry its own trailing space, since table is appended straight after it; e.g. verb
     * "INSERT INTO ", table t and columns {a,b} give "INSERT INTO t (a,b) VALUES (?,?)".
     */
    public static String buildInsert(String verb, String table, String[] columns) {
        StringBuilder sb = new StringBuilder(verb).append(table).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            sb.append(i > 0 ? "," : "").append(columns[i]);
            marks.append(i > 0 ? ",?" : "?");
        }
        return sb.append(") VALUES (").append(marks).append(")").toString();
    }

    public static String buildDelete(String table, String[] whereColumns) {
        return "DELETE FROM " + table + where(whereColumns);
    }

    /**
     * Bind the SET values first, then the WHERE values, to match placeholder order; e.g. t, {a},
     * {id} gives "UPDATE t SET a=? WHERE id=?".
     */
    public static String buildUpdate(String table, String[] columns, String[] whereColumns) {
        StringBuilder sb = new StringBuilder("UPDATE ").append(table).append(" SET ");
        for (int i = 0; i < columns.length; i++) {
            sb.append(i > 0 ? "," : "").append(columns[i]).append("=?");
        }
        return sb.append(where(whereColumns)).toString();
    }

    private static String where(String[] columns) {
        StringBuilder sb = new StringBuilder();
        // A null or empty array gives an empty string, so the statement then has no WHERE clause
        // and applies to every row.
        for (int i = 0; columns != null && i < columns.length; i++) {
            sb.append(i > 0 ? " AND " : " WHERE ").append(columns[i]).append("=?");
        }
        return sb.toString();
    }
}
