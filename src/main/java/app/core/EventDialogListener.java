/*
 * Handles the home event dialog's buttons for a HomeFragment. Only the confirm button acts: it
 * reports the fragment's register task through its task presenter and records a
 * main_eventdialog_click operation statistic. Agreement, close and privacy clicks do nothing.
 */
package app.core;

import com.lanvelia.task.TaskContract;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.module.homelibrary.HomeFragment;

public final class EventDialogListener implements EventDialog.DialogListener {
    public final HomeFragment fragment;

    public EventDialogListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onAgreementClick() {
    }

    @Override
    public void onCloseClick() {
    }

    @Override
    public void onConfirmClick() {
        TaskContract.Presenter taskPresenter = HomeFragment.getTaskPresenter(this.fragment);
        // Without a presenter the task is not reported, but the statistic below is still recorded.
        if (taskPresenter != null) {
            TaskContract.Presenter.DefaultImpls.reportTask(taskPresenter, HomeFragment.getRegisterTask(this.fragment), false, 2, (Object) null);
        }
        OperationStatUtil.get().record("main_eventdialog_click", "30022", new StatObject("event_info", "新人红包"));
    }

    @Override
    public void onPrivacyClick() {
    }
}
