/*
 * Listens to the reward dialog. On attach it calls the optional listener's onDoubleClick, then
 * asks DoubleCoinHelper to show for this task and ad info, passing a TaskRewardCallback that holds
 * this listener and the dialog. On dismiss it calls the listener's onAction and starts an
 * AdLoader3 load with a DismissCallback.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleClickDialogListener implements RewardView.OnSignGoldRewardListener {
    public final TaskRewardManager.RewardDialogListener listener;
    public final Activity activity;
    public final AdInfo adInfo;
	public final Task task;
	public final int rewardIndex;
	public final ReportReturn reportReturn;

    @Override
    public void onAttached(RewardView dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
		TaskRewardManager.RewardDialogListener callback1 = listener;
		if (callback1 != null) {
			callback1.onDoubleClick();
		}

		DoubleCoinHelper helper = DoubleCoinHelper.INSTANCE;
		Activity activity = this.activity;
		// A null j is passed on as an empty string, and i is treated the same way below.
		String adId = this.adInfo.j;
		if (adId == null) {
			adId = "";
		}
		helper.show(activity, adId, this.task, this.adInfo, new TaskRewardCallback(this, dialog));
	}

	@Override
	public void onDismissed() {
		TaskRewardManager.RewardDialogListener callback = this.listener;
		if (callback != null) {
			callback.onAction();
		}
		String adId = this.adInfo.i;
		if (adId == null) {
			adId = "";
		}
		// 8 is the default-argument mask for the omitted parameter
		AdLoader3.load(AdLoader3.INSTANCE, this.activity, adId, new DismissCallback(this), null, 8, null);
	}

	public DoubleClickDialogListener(TaskRewardManager.RewardDialogListener listener, Activity activity, AdInfo adInfo, Task task,
	int rewardIndex, ReportReturn reportReturn) {
		this.listener = listener;
		this.activity = activity;
		this.adInfo = adInfo;
		this.task = task;
		this.rewardIndex = rewardIndex;
		this.reportReturn = reportReturn;
	}
}
