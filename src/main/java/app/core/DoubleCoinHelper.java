/*
 * Runs the "double coin" reward: it shows a loading dialog, loads an ad and, when the ad finishes,
 * lets FinishCallback act on a fixed task through the presenter captured in a Ref holder. A call
 * to show wires a TaskContract.View whose only working callback, onTaskReported, forwards the task
 * and result to the caller's Listener. A call to showWithFinish does the dialog and ad loading and
 * reports the end through FinishListener. INSTANCE is the single eager instance that show uses.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DoubleCoinHelper {
    /**
     * AdInfo may be null; activity, adId, fromTask and listener throw from the Intrinsics checks
     * when null.
     */
    public static void show(Activity activity, String adId, Task fromTask, AdInfo adInfo, final DoubleCoinHelper.Listener listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        Intrinsics.checkParameterIsNotNull(fromTask, "fromTask");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // holder.element is filled only if setPresenter is called on the view. FinishCallback reads
        // it after the ad finishes.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = null;
        // Only onTaskReported does anything here; sign days, task detail and task list callbacks
        // are ignored.
        TaskContract.View view = (TaskContract.View) (new TaskContract.View() {
            public void onTaskReported(Task task, ReportResult reportResult) {
                Intrinsics.checkParameterIsNotNull(task, "task");
                Intrinsics.checkParameterIsNotNull(reportResult, "result");
                listener.onFinish(task, reportResult);
            }

            public void setPresenter(TaskContract.Presenter presenter) {
                holder.element = presenter;
            }

            public void onSignDaysGot(int days) {
            }

            public void onTaskDetailGot(TaskDetailResult taskDetailResult) {
                Intrinsics.checkParameterIsNotNull(taskDetailResult, "taskDetailResult");
            }

            public void onTasksGot(List<? extends Task> tasks) {
            }
        });
        // The presenter is created only for its effect on the view; no reference to it is kept
        // other than through holder.
        new TaskPresenter(view);
        Task res = new Task();
        String code;
        // A non-null adInfo.j replaces the adId argument for the ad that is loaded.
        if (adInfo != null && (code = adInfo.j) != null) {
            adId = code;
        }
        res.setCode("doubleRandomCoin");
        res.setActivityId(36);
        // FinishCallback gets the holder and the prepared task, so it can reach the presenter
        // after the ad ends.
        FinishCallback callback = new FinishCallback(holder, res);
        INSTANCE.showWithFinish(activity, adId, fromTask, adInfo, (DoubleCoinHelper.FinishListener) callback);
    }

    public final void showWithFinish(Activity activity, String adId, Task fromTask, AdInfo ad, DoubleCoinHelper.FinishListener listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        Intrinsics.checkParameterIsNotNull(fromTask, "fromTask");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so the dialog's timeout callback is
        // not reached in normal use.
        loadingDialog.setTimeoutMillis(Integer.MAX_VALUE);
        // If the timeout does fire, TaskTimeoutReporter is told about fromTask, the task that
        // started the flow.
        loadingDialog.setTimeoutCallback(new TaskTimeoutReporter(fromTask));
        loadingDialog.show();
        // AdListenerAdapter2 gets both the dialog and the listener, so it can close the dialog and
        // report completion from the ad callbacks.
        AdLoader.loadAd(activity, adId, new AdListenerAdapter2(loadingDialog, listener));
    }

    /**
     * The class initializer creates the instance once, before any use of DoubleCoinHelper.
     */
    public static final DoubleCoinHelper INSTANCE;

    static {
        DoubleCoinHelper helper = new DoubleCoinHelper();
        INSTANCE = helper;
    }

    public interface FinishListener {
        void onFinish();
    }

    public interface Listener {
        void onFinish(Task task, ReportResult result);
    }
}
