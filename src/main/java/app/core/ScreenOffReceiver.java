/*
 * Broadcast receiver that opens LockScreenActivity when the screen turns off and the lock-screen
 * setting is on. Every broadcast it receives is logged with its action, whatever the outcome.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.screen.LockScreenActivity;

public class ScreenOffReceiver extends BroadcastReceiver {
    public final AdSdkManager2 manager;

    public ScreenOffReceiver(AdSdkManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EliudLog.d("InternalManager", "lock screen action=" + intent.getAction());
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && SettingsStore.INSTANCE.isLockScreen()) {
            Intent lockScreenIntent = new Intent(context.getApplicationContext(), LockScreenActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, which has no task of its own.
            lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(lockScreenIntent);
        }
    }
}
