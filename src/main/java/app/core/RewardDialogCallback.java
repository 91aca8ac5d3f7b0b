/*
 * Reacts to the choices made in a task reward dialog shown from a MoneyFragment. Continuing
 * notifies the dismiss listener, marks the task not done in TaskStore, and asks the fragment's
 * balance and task presenters to reload. Claiming a coin records in the package store that a video
 * was seen and refreshes the sign-in header. The double-click and action choices do nothing.
 */
package app.core;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.MoneyFragment;
import com.lanvelia.task.TaskContract;
import com.lanvelia.view.MainSignView;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDialogCallback implements TaskRewardManager.RewardDialogListener {

    public final MoneyFragment fragment;
    public final DismissListener dialogListener;
    public final Task task;
    public final ReportReturn reportReturn;

    public RewardDialogCallback(
        MoneyFragment fragment,
        DismissListener dialogListener,
        Task task,
        ReportReturn reportReturn
    ) {
        this.fragment = fragment;
        this.dialogListener = dialogListener;
        this.task = task;
        this.reportReturn = reportReturn;
    }

    @Override
    public void onDoubleClick() {
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onContinue() {
        DismissListener listener = dialogListener;
        if (listener != null) {
            // The listener hears first, with the task and report result given at construction,
            // before any store update or reload.
            listener.onDismiss(task, reportReturn);
        }

        TaskStore store = TaskStore.instance;
        String code = task.getCode();
        // The task code must be non-null; a null code makes this check throw before the task store
        // is touched, so nothing after it runs.
        Intrinsics.checkExpressionValueIsNotNull(code, "task.code");
        store.setTaskDone(code, false);

        // Each presenter is skipped when the fragment's field is null, so one missing presenter
        // does not block the other reload.
        BalanceContract.Presenter balancePresenter = fragment.mBalancePresenter;
        if (balancePresenter != null) {
            balancePresenter.getBalances();
        }

        TaskContract.Presenter taskPresenter = fragment.mTaskPresenter;
        if (taskPresenter != null) {
            taskPresenter.getTasks();
        }
    }

    @Override
    public void onCoinClaimed(int result) {
        // This flag is set to true whatever result value arrives, before the header refresh.
        PackageContextInfo.getInstance().putBoolean("key_current_is_seevideo", true);

        MainSignView mainHeaderView = fragment.mainHeaderView;
        if (mainHeaderView != null) {
            // The header gets the signed-day count from SignInManager and whether the fragment
            // shows the double entrance; with no header view, nothing is refreshed.
            mainHeaderView.updateSign(SignInManager.getSignedDays(), fragment.isShowDoubleEntrance());
        }
    }
}
