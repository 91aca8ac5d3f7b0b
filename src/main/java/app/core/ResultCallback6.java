/*
 * Callback with a variadic onResult and a separate onCancel.
 */
package app.core;

public interface ResultCallback6 {
    void onResult(Object... args);
    void onCancel();
}
