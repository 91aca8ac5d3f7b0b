/*
 * Handles a notification click: it collapses the status bar, records the notification title as a
 * stat, and opens MainActivity with the broadcast action passed as the "code" extra.
 */
package com.elrivel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanvelia.stat.StatUtil;
import com.lanvelia.utils.DeviceUtil;
import com.elrivel.MainActivity;

public final class NotificationReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing action becomes an empty string, so the code extra is never null.
        if (action == null) {
            action = "";
        }

            Log.i("NotificationReceiver", "onReceive: " + action);
            DeviceUtil.collapseStatusBar(context);
            StatUtil.get().record("notification_tasktype_click",
                    intent.getStringExtra("notification_title"));
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.putExtra("code", action);
            // Needed because the activity is started from a receiver's context, not from an
            // activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);

    }

    public static final class Companion {
    }
}
