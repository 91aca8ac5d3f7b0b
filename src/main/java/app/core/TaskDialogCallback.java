/*
 * Handles the callbacks of a reward dialog opened for one task on HomeStepFragment. Claiming coins
 * sets a stored flag and shows the signed-in days. Continuing dismisses the dialog with the task
 * and report, records the task in TaskStore and refreshes the fragment's balance and task
 * presenters.
 */
package app.core;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.task.TaskContract;
import com.module.homelibrary.HomeStepFragment;

public final class TaskDialogCallback implements AmountHolder.RewardDialogListener {
	public final Task task;
	public final DismissListener dialog;
	public final HomeStepFragment fragment;
	public final ReportReturn report;

	public TaskDialogCallback(HomeStepFragment mHomeStepFragment, DismissListener dialog, Task task, ReportReturn report2) {
      this.fragment = mHomeStepFragment;
      this.dialog = dialog;
      this.task = task;
      this.report = report2;
   }

	@Override
	public void onCoinClaimed(int point) {
		// The flag is written before the sign-in days are shown. The claimed point value is not
		// used.
		PackageContextInfo.getInstance().putBoolean("key_current_is_seevideo", true);
		HomeStepFragment.access$showSignDays(fragment, SignInManager.getSignedDays());
	}

	@Override
	public void onAction() {

	}

	@Override
	public void onContinue() {
		// The dismiss listener is optional, and the rest of onContinue runs either way.
		DismissListener dismissListener = dialog;
		if (dismissListener != null) {
			dismissListener.onDismiss(this.task, this.report);
		}

		// task must be non-null here, unlike the dismiss listener. Its code is stored with false.
		TaskStore.instance.setTaskDone(task.getCode(), false);
		// Each presenter is looked up on the fragment and refreshed only if present, balances
		// first and tasks second.
		BalanceContract.Presenter balancePresenter = HomeStepFragment.access$getBalancePresenter$p(fragment);
		if (balancePresenter != null) {
			balancePresenter.getBalances();
		}

		TaskContract.Presenter taskPresenter = HomeStepFragment.access$getTaskPresenter$p(fragment);
		if (taskPresenter != null) {
			taskPresenter.getTasks();
		}

	}

	@Override
	public void onDoubleClick() {

	}

}
