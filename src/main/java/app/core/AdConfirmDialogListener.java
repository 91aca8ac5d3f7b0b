/*
 * Handles the two events of a reward dialog. When the dialog shows, it tells the optional callback
 * of a double click and starts the double-coin flow with a fresh Task and a listener tied to this
 * object and the dialog. When the dialog closes, it tells the callback of an action and asks the
 * ad loader to load again. The activity, ad info and callback come from the constructor and are
 * never reassigned.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;

public final class AdConfirmDialogListener implements InviteGoldRewardDialog.InviteGoldRewardListener {

    public final AmountHolder.RewardDialogListener callback;
    public final Activity activity;
    public final AdInfo info;
    public final int index;
    public final ReportReturn report;

    @Override public void onShow(InviteGoldRewardDialog dialog) {
        Checks.checkParameterNotNull(dialog, "dialog");
        AmountHolder.RewardDialogListener cb = callback;
        if (cb != null) {
            cb.onDoubleClick();
        }
        DoubleCoinHelper.INSTANCE
                .show(activity, info.j == null ? "" : info.j, new Task(),
                info, new DoubleRewardListener(this, dialog));
    }

    @Override public void onDismiss() {
        final AmountHolder.RewardDialogListener cb = callback;
        if (cb != null) {
            cb.onAction();
        }
        final AdLoader3 obj = AdLoader3.INSTANCE;
        final Activity act = activity;
        // Null becomes an empty string, so load always receives a non-null position.
        String adPosition = info.i;
        if (adPosition == null) {
            adPosition = "";
        }
        AdLoader3.load(obj, act, adPosition, new AdLoadListener2(this), null,
                8, null);
    }

    public AdConfirmDialogListener(AmountHolder.RewardDialogListener callback, Activity activity, AdInfo info, int index, ReportReturn report) {
        this.callback = callback;
        this.activity = activity;
        this.info = info;
        this.index = index;
        this.report = report;
    }
}
