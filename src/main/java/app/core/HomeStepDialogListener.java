/*
 * Reacts to the new-user gift dialog's four buttons on behalf of a HomeStepFragment. The agreement
 * and privacy buttons open web pages. Confirm records the accept stat, asks the reward helper for
 * permissions, reports the red-packet task and logs an operation stat. Close records the reject
 * stat and refreshes the red-packet icon. When both the sign task and the sign report are present,
 * close also refreshes balances and shows the sign-in gold dialog, then clears the stored report.
 */
package app.core;

import com.lanvelia.task.TaskContract;
import com.lanvelia.balance.BalanceContract;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStepDialogListener implements NewUserGiftDialog.DialogListener {

    public final HomeStepFragment fragment;

    @Override
    public void onAgreementClick() {
        // Hands the user agreement page address to MachineUtil.openWeb.
        MachineUtil.openWeb("https://www.app-service.example/public/userAgreement.html");
    }

    @Override
    public void onPrivacyClick() {
        // Hands the privacy agreement page address to MachineUtil.openWeb.
        MachineUtil.openWeb("https://www.app-service.example/public/privacyAgreement.html");
    }

    @Override
    public void onConfirmClick() {
        // The accept stat is recorded first, so it is logged even when neither the reward helper
        // nor the task presenter exists.
        StatUtil.get().record("privacy_dialog_accpt");
        AdFlowHelper rewardHelper = HomeStepFragment.access$getRewardDialogHelper$p(this.fragment);
        if (rewardHelper != null) {
            rewardHelper.requestPermissions();
        }

        // Each fragment accessor can return null, so the permission request and the task report
        // are each skipped on their own.
        TaskContract.Presenter taskPresenter = HomeStepFragment.access$getTaskPresenter$p(this.fragment);
        if (taskPresenter != null) {
            // Mask 2: the flag argument takes its default value
            TaskContract.Presenter.DefaultImpls.reportTask$default(taskPresenter, HomeStepFragment.access$getRedPacketTask$p(this.fragment), false, 2, null);
        }

        OperationStatUtil.get().record("main_eventdialog_click", "30022", new StatObject("event_info", "新人红包"));
    }

    @Override
    public void onCloseClick() {
        StatUtil.get().record("privacy_dialog_reject");
        HomeStepFragment.access$updateRedPacketIcon(this.fragment);
        // The sign-dialog path runs only when both the sign task and the last sign report are set;
        // otherwise closing only records the stat and refreshes the icon.
        if (HomeStepFragment.access$getSignTask$p(this.fragment) != null && HomeStepFragment.access$getSignReport$p(this.fragment) != null) {
            String tag = this.fragment.tag;
            EliudLog.i(tag, "红包弹框关闭——检查签到任务状态——可弹出签到弹窗");
            ReportReturn signReport = HomeStepFragment.access$getSignReport$p(this.fragment);
            // The report is read again here, and this Kotlin-style assertion throws if the re-read
            // value is null.
            if (signReport == null) {
                Intrinsics.throwNpe();
            }

            BalanceContract.Presenter balancePresenter = HomeStepFragment.access$getBalancePresenter$p(this.fragment);
            if (balancePresenter != null) {
                balancePresenter.getBalances();
            }

            final HomeStepFragment homeFragment = this.fragment;
            Task signTask = HomeStepFragment.access$getSignTask$p(homeFragment);
            if (signTask == null) {
                Intrinsics.throwNpe();
            }

            // The current signed-day count from SignInManager goes to the dialog, together with a
            // dismiss listener that holds this object.
            int signedDays = SignInManager.getSignedDays();
            final SignDialogDismissListener dismissListener = new SignDialogDismissListener(this);

            HomeStepFragment.access$showSignGoldDialog(homeFragment, signTask, signReport, signedDays, dismissListener);
            // Clearing the report makes the guard above fail on the next close, so the sign dialog
            // is shown at most once per stored report.
            HomeStepFragment.access$setSignReport$p(this.fragment, (ReportReturn)null);
        }

    }

    public HomeStepDialogListener(HomeStepFragment fragment) {
        this.fragment = fragment;
    }
}
