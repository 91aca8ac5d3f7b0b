/*
 * Callback that delivers a single string result, named token here.
 */
package app.core;

public interface StringResultListener {
    void onResult(String token);
}
