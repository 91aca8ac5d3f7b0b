/*
 * Callback giving whether the ad step succeeded, along with an ad number.
 */
package app.core;

/**
 * 结果回调
 */
public interface ResultCallback7 {
    void onResult(boolean isSuccess, int advertNumber);
}
