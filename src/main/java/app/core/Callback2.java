/*
 * Callback that receives either a result or a cancellation.
 */
package app.core;

public interface Callback2<T> {
    void onResult(T result);
    void onCancel();
}
