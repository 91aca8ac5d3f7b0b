/*
 * When onDismiss runs, passes the dismissed task and the ReportResult captured at construction to
 * the owner's TaskFinishListener, if one is set.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDismissListener2 implements DismissListener {
	public final ReportFinishListener owner;
	public final ReportResult reportResult;

	public ReportDismissListener2(ReportFinishListener owner, ReportResult result) {
		this.owner = owner;
		this.reportResult = result;
	}

	@Override
	public void onDismiss(Task task, ReportReturn reportReturn) {
		Intrinsics.checkNotNullParameter(task, "task");
		Intrinsics.checkNotNullParameter(reportReturn, "reported");
		// The listener is read from the owner at dismiss time, not at construction, so a listener
		// set later is still reached. The ReportReturn is only null-checked.
		TaskRewardManager.TaskFinishListener listener = owner.listener;
		if (listener != null) {
			listener.onFinish(task, reportResult);
		}
	}
}
