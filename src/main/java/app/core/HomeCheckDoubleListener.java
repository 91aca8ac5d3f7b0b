/*
 * After a money double-check finishes, refreshes the home screen. It asks the fragment's task,
 * balance and step presenters to reload tasks, balances, steps and sign-in days.
 */
package app.core;

import com.lanvelia.step.StepContract;
import com.lanvelia.task.TaskContract;
import com.lanvelia.balance.BalanceContract;
import com.lanvelia.out.OnMoneyCheckDoubleListener;
import com.module.homelibrary.HomeFragment;

public final class HomeCheckDoubleListener implements OnMoneyCheckDoubleListener {
    public final HomeFragment fragment;

    @Override
    public void onMoneyCheckDoubleFinished() {
        // Each presenter is null-checked on its own, so a missing presenter skips only its own
        // refresh.
        TaskContract.Presenter taskPresenter = HomeFragment.getTaskPresenter(this.fragment);
        if (taskPresenter != null) {
            taskPresenter.getTasks();
        }

        BalanceContract.Presenter balancePresenter = HomeFragment.getBalancePresenter(this.fragment);
        if (balancePresenter != null) {
            balancePresenter.getBalances();
        }

        StepContract.Presenter stepPresenter = HomeFragment.getStepPresenter(this.fragment);
        if (stepPresenter != null) {
            stepPresenter.getStep();
        }

        // Sign-in days come from the same task presenter, fetched again after the step request.
        TaskContract.Presenter signinPresenter = HomeFragment.getTaskPresenter(this.fragment);
        if (signinPresenter != null) {
            signinPresenter.getSigninDays();
        }

    }

    public HomeCheckDoubleListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
