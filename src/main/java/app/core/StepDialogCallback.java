/*
 * Listens to a task's reward dialog and acts only on onContinue; the other dialog events are
 * ignored. On continue it runs the dismiss listener, marks the task in TaskStore by its code, then
 * asks the fragment's balance and task presenters to reload.
 */
package app.core;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.task.TaskContract;
import com.module.homelibrary.HomeStepFragment;

/**
 * Reward dialog callback of a home task: when the dialog's flow ends, the dismiss listener runs,
 * then balances and tasks are reloaded.
 */
public final class StepDialogCallback implements AmountHolder.RewardDialogListener {
    public final HomeStepFragment fragment;
    public final DismissListener listener;
    public final Task task;
    public final ReportReturn report;

    public StepDialogCallback(HomeStepFragment fragment, DismissListener listener, Task task, ReportReturn report) {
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
    public void onAction() {
    }

    @Override
    public void onContinue() {
        if (listener != null) {
            // Runs first, so the dismiss listener sees the task and report before the task is
            // marked and the lists reload.
            listener.onDismiss(task, report);
        }
        // A task without a code is not marked in TaskStore, but the reloads below still run.
        if (task.getCode() != null) {
            TaskStore.instance.setTaskDone(task.getCode(), false);
        }
        // Either presenter can be null; a missing one just skips its own reload.
        BalanceContract.Presenter balancePresenter = HomeStepFragment.access$getBalancePresenter$p(fragment);
        if (balancePresenter != null) {
            balancePresenter.getBalances();
        }
        TaskContract.Presenter taskPresenter = HomeStepFragment.access$getTaskPresenter$p(fragment);
        if (taskPresenter != null) {
            taskPresenter.getTasks();
        }
    }
}
