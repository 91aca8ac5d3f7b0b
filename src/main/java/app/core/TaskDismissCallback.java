/*
 * A reward dialog listener for MoneyFragment that acts only on continue. It notifies the dismiss
 * listener, calls setTaskDone(code, false) for the task's code in TaskStore, and asks the
 * fragment's presenters to reload balances and tasks.
 */
package app.core;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.MoneyFragment;
import com.lanvelia.task.TaskContract;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDismissCallback implements TaskRewardManager.RewardDialogListener {
    public final MoneyFragment fragment;
    public final DismissListener listener;
    public final Task task;
    public final ReportReturn report;

    public TaskDismissCallback(MoneyFragment fragment, DismissListener listener, Task task, ReportReturn report) {
        this.fragment = fragment;
        this.listener = listener;
        this.task = task;
        this.report = report;
    }

    @Override
    public void onDoubleClick() {
    }

    @Override
    public void onCoinClaimed(int amount) {
    }

    @Override
    public void onContinue() {
        DismissListener listener = this.listener;
        if (listener != null) {
            listener.onDismiss(this.task, this.report);
        }
        TaskStore instance = TaskStore.instance;
        // The task must be non-null here. A null code makes the Kotlin check throw before
        // TaskStore or the presenters are reached.
        String code = this.task.getCode();
        Intrinsics.checkExpressionValueIsNotNull((Object) code, "task.code");
        instance.setTaskDone(code, false);
        // Each presenter is checked on its own, so a missing one is skipped while the other still
        // refreshes.
        BalanceContract.Presenter balancePresenter = this.fragment.mBalancePresenter;
        if (balancePresenter != null) {
            balancePresenter.getBalances();
        }
        TaskContract.Presenter taskPresenter = this.fragment.mTaskPresenter;
        if (taskPresenter != null) {
            taskPresenter.getTasks();
        }
    }

    @Override
    public void onAction() {
    }
}
