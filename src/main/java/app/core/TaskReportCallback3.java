/*
 * Reward dialog listener where only onContinue acts, passing the stored task and result to the
 * owner's TaskFinishListener when one is set.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;

public final class TaskReportCallback3 implements AmountHolder.RewardDialogListener {
  public final ReportFinishListener owner;
  public final Task task;
  public final ReportResult result;

  /**
   * @param owner 上报回调持有者
   * @param task 进行上报的任务
   * @param result 上报结果
   */
  public TaskReportCallback3(ReportFinishListener owner, Task task, ReportResult result) {
    this.owner = owner;
    this.task = task;
    this.result = result;
  }

  @Override
  public void onContinue() {
    // owner.listener is read at the moment of the call, so a listener set or cleared after
    // construction is the one that is used.
    AmountHolder.TaskFinishListener listener = owner.listener;
    if (listener != null) {
      listener.onFinish(task, result);
    }
  }
  /**
   * The other three dialog events have empty bodies and produce no effect.
   */
  @Override
	public void onAction(){}

	@Override
	public void onCoinClaimed(int amount){}

	@Override
	public void onDoubleClick(){}
}
