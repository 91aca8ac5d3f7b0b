/*
 * Runs when the home step fragment's reward dialog closes and, if a sign-in task and its report
 * are both pending on the fragment, moves straight on to the sign-in gold dialog. It reads and
 * clears the fragment's state through its access$ methods and refreshes balances. It passes a
 * HomeStepDismissListener2 wrapping itself as the next dialog's dismiss listener. The arguments of
 * onDismiss are not used.
 */
package app.core;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.module.homelibrary.HomeStepFragment;
import com.module.homelibrary.HomeStepFragment$mTaskView$1;

public final class HomeStepHost implements DismissListener {
    public final HomeStepFragment$mTaskView$1 owner;
    public final ReportResult result;
    public final Task task;

    public HomeStepHost(HomeStepFragment$mTaskView$1 homeStepFragment$mTaskView$1, ReportResult reportResult, Task task2) {
        this.owner = homeStepFragment$mTaskView$1;
        this.result = reportResult;
        this.task = task2;
    }

    @Override
    public void onDismiss(Task task2, ReportReturn reportReturn) {
        // Both fields must be set; if either is null, closing the dialog does nothing.
        if (HomeStepFragment.access$getSignTask$p(this.owner.fragment) != null && HomeStepFragment.access$getSignReport$p(this.owner.fragment) != null) {
            EliudLog.i(this.owner.fragment.tag, "红包弹框关闭——检查签到任务状态——可弹出签到弹窗");
            ReportReturn signReport = HomeStepFragment.access$getSignReport$p(this.owner.fragment);
            if (signReport == null) {
                throw new NullPointerException();
            }
            BalanceContract.Presenter balancePresenter = HomeStepFragment.access$getBalancePresenter$p(this.owner.fragment);
            if (balancePresenter != null) {
                balancePresenter.getBalances();
            }
            HomeStepFragment homeStepFragment = this.owner.fragment;
            Task signTask = HomeStepFragment.access$getSignTask$p(homeStepFragment);
            if (signTask == null) {
                throw new NullPointerException();
            }
            HomeStepFragment.access$showSignGoldDialog(homeStepFragment, signTask, signReport, SignInManager.getSignedDays(), new HomeStepDismissListener2(this));
            // Cleared after the dialog is shown, so a later dismissal does not open the sign-in
            // dialog again.
            HomeStepFragment.access$setSignReport$p(this.owner.fragment, (ReportReturn) null);
        }
    }
}
