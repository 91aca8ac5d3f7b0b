/*
 * Listens for the system's once-a-minute time tick broadcast and queues a TimeTickTask on the
 * AsyncThreadHolder background thread for each tick, so the work runs off the receiving thread.
 * One shared instance is created lazily and registered on the application context.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.lanvelia.global.util.EliudLog;

public class TimeTickReceiver extends BroadcastReceiver {

    public static TimeTickReceiver instance;

    /**
     * The second check under the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static TimeTickReceiver getInstance() {
        if (instance == null) {
            synchronized (TimeTickReceiver.class) {
                if (instance == null) {
                    instance = new TimeTickReceiver();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, an empty action and a null context are all ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && Intent.ACTION_TIME_TICK.equals(intent.getAction()) && context != null) {
            EliudLog.d("TimeTick", "----time tick " + intent.getAction());
            try {
                // Exceptions thrown while posting are logged and do not reach the broadcast
                // dispatch.
                AsyncThreadHolder.post(new TimeTickTask(this));
            } catch (Exception e) {
                EliudLog.e("TimeTick", e);
            }

        }
    }

    /**
     * Registers the shared instance, not necessarily this object. Using the application context
     * keeps the registration independent of the caller's lifetime.
     */
    public synchronized void register(Context context) {
        if (context == null) {
            return;
        }
        ////时间变化广播action
        instance = TimeTickReceiver.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        context.getApplicationContext().registerReceiver(instance, filter);
    }


}
