/*
 * Builds the custom notification view for a random coin reward. Tapping the view sends a broadcast
 * with the random coin action and a title extra.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.out.OngoingNotificationActions;
import kotlin.jvm.internal.Intrinsics;

/**
 * 随机奖励的通知
 */
public final class RandomCoinNotification extends RemoteViewsProvider {
    /**
     * Used for the package name, the string resource and the broadcast.
     */
    public final Context context;

    public RandomCoinNotification(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public String getRandomCoinAction() {
        String action = OngoingNotificationActions.ACTION_RANDOM_COIN;
        Intrinsics.checkExpressionValueIsNotNull(action, "OngoingNotificationActions.ACTION_RANDOM_COIN");
        return action;
    }

    @Override
    public RemoteViews createRemoteViews() {
        EliudLog.d("Notification", "开始构建随机奖励通知View");
        RemoteViews customView = new RemoteViews(this.context.getPackageName(), R.layout.layout_notification);

        Intent intent = new Intent(this.getRandomCoinAction());
        // The title extra is always "default", since getText returns a constant.
        intent.putExtra("notification_title", this.getText());

        customView.setCharSequence(R.id.notification_text, "setText", context.getString(R.string.get_random_coin));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across builds and
        // replaces its extras each time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        customView.setOnClickPendingIntent(R.id.cl_notification, pendingIntent);

        EliudLog.d("Notification", "完成构建随机奖励通知View");
        return customView;
    }

    @Override
    public boolean isVisible() {
        // Always true, so this notification is never hidden.
        return true;
    }

    @Override
    public String getText() {
        return "default";
    }
}
