/*
 * Listener for a coin request made from the home step fragment's task view. When more than zero
 * coins come back, the message is shown in the fragment's coin header; zero or negative amounts
 * show nothing.
 */
package app.core;

import com.module.homelibrary.HomeStepFragment;
import com.module.homelibrary.HomeStepFragment$mTaskView$1;

import java.util.List;

public final class TaskCallback implements TaskRewardManager.CoinRequestListener {
    public final HomeStepFragment$mTaskView$1 taskView;
    public final List tasks;

    public TaskCallback(HomeStepFragment$mTaskView$1 taskView, List tasks) {
        this.taskView = taskView;
        this.tasks = tasks;
    }

    @Override
    public void onCoinsGot(int coins, String message) {
        if (coins > 0) {
            HomeStepFragment.access$showCoinHeader(this.taskView.fragment, message);
        }

    }
}
