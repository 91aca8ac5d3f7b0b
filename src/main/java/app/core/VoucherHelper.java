/*
 * Holds two states and restarts the notification service whenever one is set. Whether the box can
 * be opened lives only in a static field. Whether the voucher was joined is stored per calendar
 * day through PackageContextInfo under "voucher" plus the local date. Each setter logs the change
 * and then calls NotificationHelper's startNotificationService; each getter logs before returning.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class VoucherHelper {
    /**
     * Static and not persisted, so it is false again after the process restarts.
     */
    public static boolean canOpenBox;

    public static final VoucherHelper INSTANCE = new VoucherHelper();
    public static final String TAG = VoucherHelper.class.getSimpleName();
    /**
     * The day-only pattern with the default locale rolls the voucher key over at local midnight,
     * so a flag set one day reads as false the next.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public final void setBoxOpenable(boolean canOpen) {

        StringBuilder message = new StringBuilder();
        message.append("设置当前百宝箱是否可以打开:");
        message.append(canOpen);
        EliudLog.d("Notification", message.toString());
        canOpenBox = canOpen;
        NotificationHelper.instance.startNotificationService();
    }

    public final boolean isVoucherJoined() {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append("voucher");
        keyBuilder.append(dateFormat.format(new Date()));
        // The key is "voucher" followed by the yyyy-MM-dd date; a key never written reads as
        // false.
        String key = keyBuilder.toString();

        StringBuilder message = new StringBuilder();
        message.append("当前福利券是否参与:");
        message.append(key);
        EliudLog.d("Notification", message.toString());

        return PackageContextInfo.getInstance().getBoolean(key, false);
    }

    public final boolean isBoxOpenable() {
        StringBuilder message = new StringBuilder();
        message.append("当前百宝箱是否可以打开:");
        message.append(canOpenBox);
        EliudLog.d("Notification", message.toString());

        return canOpenBox;
    }

    public final void setVoucherJoined(boolean isJoined) {

        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append("voucher");
        keyBuilder.append(dateFormat.format(new Date()));
        String key = keyBuilder.toString();

        // The value is stored first, then logged, and then the notification service is started.
        PackageContextInfo.getInstance().putBoolean(key, isJoined);

        StringBuilder message = new StringBuilder();
        message.append("设置当前福利券是否参与:key为");
        message.append(key);
        message.append("，value:");
        message.append(isJoined);
        EliudLog.d("Notification", message.toString());
        NotificationHelper.instance.startNotificationService();
    }
}
