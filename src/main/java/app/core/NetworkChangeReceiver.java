/*
 * Pauses or resumes the shared timer when connectivity changes. Only the CONNECTIVITY_CHANGE
 * action is handled. The device counts as connected when an active network exists, reports
 * connected and is in the CONNECTED state.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// 监听网络变化 判断是否需要继续计时
// 网络可用/不可用
public class NetworkChangeReceiver extends BroadcastReceiver {
    public NetworkChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ((intent != null && intent.getAction() != null &&
                intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))) {

            // A null context, a missing ConnectivityManager or no active network each leave this
            // false, which pauses the timer.
            boolean isConnected = false;
            if (context != null) {
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null) {
                        isConnected = info.isConnected() &&
                                info.getState() == NetworkInfo.State.CONNECTED;
                    }
                }
            }
            if (isConnected) {
                // Regaining the network resumes the timer only while the lifecycle manager is not
                // paused; otherwise the timer stays stopped.
                if (!LifecycleManager.getInstance().isPaused()) {
                    TimerManager.getInstance().resume();
                }
            } else {
                TimerManager.getInstance().pause();
            }
        }
    }
}
