/*
 * Supplies the RemoteViews for the treasure-box notification. The view shows the open_box string,
 * and a tap broadcasts the box action with extra "notification_title" set to getText(). isVisible
 * logs and requires both conditions: the voucher helper says a box can be opened and the task
 * status holder says it was received.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.out.OngoingNotificationActions;

public final class NotificationBase extends RemoteViewsProvider {
    public static final Companion Companion = new Companion();
    public final Context context;

    public NotificationBase(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RemoteViews createRemoteViews() {
        EliudLog.d("Notification", "开始构建宝箱通知View");
        RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.layout_notification);
        Intent intent = new Intent(this.getBoxAction());
        intent.putExtra("notification_title", this.getText());
        views.setCharSequence(R.id.notification_text, "setText", this.context.getString(R.string.open_box));
        // Request code 0 with 0x8000000, which is PendingIntent.FLAG_UPDATE_CURRENT, so a matching
        // pending broadcast has its extras replaced instead of a second one being created.
        views.setOnClickPendingIntent(R.id.cl_notification, PendingIntent.getBroadcast(this.context, 0, intent, 0x8000000));
        EliudLog.d("Notification", "完成构建宝箱通知View");
        return views;
    }

    public String getBoxAction() {
        String action = OngoingNotificationActions.ACTION_BOX;
        return action;
    }

    @Override
    public String getText() {
        return "pearl";
    }

    @Override
    public boolean isVisible() {
        EliudLog.d("Notification", "宝箱通知条件满足：" + VoucherHelper.INSTANCE.isBoxOpenable());
        EliudLog.d("Notification", "宝箱功能是否打开：" + TaskStatusHolder.Companion.getLazyInstance().getReceived());
        return VoucherHelper.INSTANCE.isBoxOpenable() && TaskStatusHolder.Companion.getLazyInstance().getReceived();
    }

    public static final class Companion {
        public Companion() {
            super();
        }
    }

}
