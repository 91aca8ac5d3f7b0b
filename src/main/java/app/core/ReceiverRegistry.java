/*
 * Keeps one broadcast receiver per key. register() creates a PackageInstallReceiver for the given
 * ad and listeners, registers it on the application context with a fixed action and data scheme,
 * and remembers it in a static map.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;

public class ReceiverRegistry {
    public static final String action = XorStringUtil.xorDecode("");
    /**
     * Static map shared by all callers; entries are only ever added here.
     */
    public static final HashMap<String, BroadcastReceiver> receivers = new HashMap<>();
    public static String tag = "";

    public static String getTag() {
        return tag;
    }

    public static HashMap getReceivers() {
        return receivers;
    }

    public static String getAction() {
        return action;
    }

    public static void register(Context context, String key, AdDetail ad, AdListener listener, VideoAdController.DownloadListener downloadListener) {
        try {
            // A key that already has a receiver is not registered again; only a log line is
            // written.
            if (receivers == null || receivers.get(key) == null) {
                IntentFilter intentFilter = new IntentFilter(action);
                intentFilter.addDataScheme(XorStringUtil.xorDecode(""));
                PackageInstallReceiver receiver = new PackageInstallReceiver(ad, key, listener, downloadListener);
                // Registering on the application context ties the receiver to the application
                // rather than to the calling component.
                context.getApplicationContext().registerReceiver(receiver, intentFilter);
                receivers.put(key, receiver);
                return;
            }
            DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode(""));
        } catch (Throwable th) {
            DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode("") + th.toString());
        }
    }
}
