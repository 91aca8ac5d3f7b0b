/*
 * Both answers first check that the activity is still available, so a reply that arrives after it
 * closed changes nothing.
 */
package app.core;

import com.elrivel.earn.SleepEarnActivity;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.out.MoneySdk;

/**
 * A paid sleep session is closed; a refused one keeps running and the server's message is shown.
 */
public final class ReportEarnCallback implements MoneySdk.OnRePortListener {
    public final SleepEarnActivity activity;

    public ReportEarnCallback(SleepEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        if (ActivityUtil.isAvailable(activity)) {
            // Any success closes the session; the code is not examined.
            activity.completeSession();
        }
    }

    @Override
    public void onFail(int code, String msg) {
        if (ActivityUtil.isAvailable(activity)) {
            // A null message falls back to a fixed Chinese text saying the network connection
            // failed.
            ToastUtil.showShort(activity, msg == null ? "网络连接失败" : msg);
        }
    }
}
