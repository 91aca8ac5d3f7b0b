/*
 * Callback interface that delivers one String result through onResult.
 */
package app.core;

/**
 * 结果通知回调
 */
public interface ResultCallback3 {
    void onResult(String result);
}
