/*
 * Host-side callback interface with one method, fired at the splash's end.
 */
package com.lanvelia.out;

/**
 * The host app's listener given to MoneySdk.init; the SDK splash reports its end here.
 */
public interface TaskSdkListener {
    void onSplashFinish();
}
