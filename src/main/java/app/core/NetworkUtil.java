/*
 * Answers connectivity questions through Android's ConnectivityManager and applies a configured
 * network policy: isNetworkAllowed reads the policy from ConfigManager2, then uses the Wi-Fi check
 * or the general connection check.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    public enum NetworkType {
        WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null manager or no active network both fall through to false rather than throwing.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return false;
    }

    public static boolean isWifiAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // This tests that Wi-Fi is available, not that the device is connected to it.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkAllowed(Context context) {
        switch (ConfigManager2.getNetworkType()) {
            case ONLY_WIFI:
                if (isWifiAvailable(context)) {
                    return true;
                }
                break;
            case All:
                if (isNetworkConnected(context)) {
                    return true;
                }
                break;
            // Any other policy value disallows network use.
            default:
                break;
        }
        return false;
    }
}
