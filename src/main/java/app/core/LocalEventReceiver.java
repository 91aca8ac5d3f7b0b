/*
 * Does no work beyond a debug log of each received intent's action; a null intent logs the text
 * null and does not fail.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvelia.global.util.EliudLog;

/**
 * Local broadcast receiver field of the app shell's base activity; it only logs what it gets.
 */
public final class LocalEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EliudLog.d("LocalEventReceiver", "onReceive " + (intent == null ? null : intent.getAction()));
    }
}
