/*
 * A static pass-through: isConnected only forwards to AppUtils2.isNetworkConnected, so the two
 * always agree.
 */
package app.core;

import android.content.Context;

/**
 * Network state checks for the uploaders.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        return AppUtils2.isNetworkConnected(context);
    }
}
