/*
 * Receives a single true or false result.
 */
package app.core;

public interface BooleanCallback {
    void onResult(boolean status);
}
