/*
 * Single-method callback with no arguments, fired at the splash's end.
 */
package com.lanvelia.out;

/**
 * Told when the SDK splash started by MoneySdk.startSplashActivity finishes.
 */
public interface OnSplashFinishListener {
    void onFinish();
}
