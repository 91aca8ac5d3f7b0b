/*
 * Builds the RemoteViews of the welfare voucher notification for the RemoteViewsProvider it
 * extends. isVisible ties showing the notification to VoucherHelper's joined state, and getText
 * gives the fixed text "voucher", which also labels the tap.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.out.OngoingNotificationActions;

/**
 * The welfare voucher notification: shown while today's voucher is not joined yet; its tap opens
 * the voucher page.
 */
public final class CommonNotification extends RemoteViewsProvider {
    public final Context context;

    public CommonNotification(Context context) {
        this.context = context;
    }

    @Override
    public RemoteViews createRemoteViews() {
        EliudLog.d("Notification", "开始构建福利券通知View");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        // A tap sends a broadcast with ACTION_WELFARE_VOUCHER that carries getText() as the
        // notification_title extra, so the receiver can tell which notification was tapped.
        Intent intent = new Intent(OngoingNotificationActions.ACTION_WELFARE_VOUCHER);
        intent.putExtra("notification_title", getText());
        // RemoteViews calls setText by name on the notification_text view, passing the localized
        // voucher_open string.
        views.setCharSequence(R.id.notification_text, "setText", context.getString(R.string.voucher_open));
        views.setOnClickPendingIntent(R.id.cl_notification,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        return views;
    }

    @Override
    public boolean isVisible() {
        return !VoucherHelper.INSTANCE.isVoucherJoined();
    }

    @Override
    public String getText() {
        return "voucher";
    }
}
