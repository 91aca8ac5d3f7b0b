/*
 * After a money double-check finishes, asks each presenter of the home step fragment to reload its
 * data: tasks, balances, steps and sign-in days. It then calls the open-box game value callback
 * and the invite code callback. Each presenter is fetched from the fragment and skipped if null,
 * so a fragment without some presenters set up just does less.
 */
package app.core;

import com.lanvelia.step.StepContract;
import com.lanvelia.task.TaskContract;
import com.lanvelia.balance.BalanceContract;
import com.lanvelia.out.OnMoneyCheckDoubleListener;
import com.module.homelibrary.HomeStepFragment;

import org.json.JSONException;

public final class HomeStepRefreshListener implements OnMoneyCheckDoubleListener {
  public final HomeStepFragment fragment;

  public HomeStepRefreshListener(HomeStepFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMoneyCheckDoubleFinished() throws JSONException {
    TaskContract.Presenter taskPresenter = HomeStepFragment.access$getTaskPresenter$p(fragment);
    if (taskPresenter != null) {
      taskPresenter.getTasks();
    }
    BalanceContract.Presenter balancePresenter = HomeStepFragment.access$getBalancePresenter$p(fragment);
    if (balancePresenter != null) {
      balancePresenter.getBalances();
    }
    StepContract.Presenter stepPresenter = HomeStepFragment.access$getStepPresenter$p(fragment);
    if (stepPresenter != null) {
      stepPresenter.getStep();
    }
    // Fetches the same task presenter again; the sign-in days request is a separate call made
    // after the step request.
    TaskContract.Presenter signinPresenter = HomeStepFragment.access$getTaskPresenter$p(fragment);
    if (signinPresenter != null) {
      signinPresenter.getSigninDays();
    }
    ResultCallback gameValuePresenter = HomeStepFragment.access$getGameValuePresenter$p(fragment);
    if (gameValuePresenter != null) {
      // Passes the open-box game type to the game value callback's onSuccess.
      gameValuePresenter.onSuccess(GameType.INSTANCE.getOpenbox());
    }
    ResultCallback5 inviteCodePresenter = HomeStepFragment.access$getInviteCodePresenter$p(fragment);
    if (inviteCodePresenter != null) {
      // Passes the invite game type through the invite code callback's onError method.
      inviteCodePresenter.onError(GameType.INSTANCE.getInvite());
    }
  }
}
