/*
 * Runnable that reads two extras from the intent once and acts on them. The from_wx flag is
 * handled first and by itself; the code extra then chooses between the voucher route and home, and
 * opens the box only for its own action.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;

import com.elrivel.MainActivity;
import com.lanvelia.out.OngoingNotificationActions;
import com.module.homelibrary.HomeStepFragment;

/**
 * Handles what MainActivity was opened for: a tap on the ongoing notification ("code" = its
 * action) opens the page the action names, and the return from the WeChat mini program
 * ("from_wx") shows home with the balance reloaded.
 */
public final class HandleIntentRunnable implements Runnable {
    public final MainActivity activity;
    public final Intent intent;

    public HandleIntentRunnable(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // A finishing or destroyed activity cannot switch pages, so the run ends and the extras
        // stay on the intent.
        if (intent == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String code = intent.getStringExtra("code");
        boolean fromWx = intent.getBooleanExtra("from_wx", false);
        // Handled once: a later pass over the same intent finds nothing to do.
        intent.removeExtra("code");
        intent.removeExtra("from_wx");
        // The fragment is read before any page switch; it may be null, and every use checks it.
        HomeStepFragment home = activity.getHomeFragment();
        if (fromWx) {
            activity.gotoHomePage();
            if (home != null) {
                home.refreshBalance();
            }
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // The voucher route opens its activity through RouteNavigator without going home first.
        if (code.equals(OngoingNotificationActions.ACTION_WELFARE_VOUCHER)) {
            RouteNavigator.navigate("/lotteryticket/lotteryticket/LotteryTicketActivity");
            return;
        }
        activity.gotoHomePage();
        // For example, code set to the box action with from_wx false shows home, then opens the
        // box; any other code only shows home.
        if (code.equals(OngoingNotificationActions.ACTION_BOX) && home != null) {
            home.openBox();
        }
    }
}
