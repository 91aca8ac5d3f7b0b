/*
 * Callback that receives a string key paired with an int value.
 */
package app.core;

public interface PairCallback {
    void onResult(String key, int value);
}
