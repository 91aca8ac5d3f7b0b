/*
 * Rx consumer for a task-list response. It first records a timeout stat when more than 5000 ms
 * have passed since startTime, and it does this even when the response succeeds. A response that
 * is OK records a success stat and passes its data to the presenter's listener. A null or failed
 * response records two failure stats and logs a warning.
 */
package app.core;

import com.lanvelia.data.TaskResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;

import org.json.JSONException;
import io.reactivex.functions.Consumer;

public final class TaskResultConsumer<T> implements Consumer<TaskResult> {

  public final TaskPresenter2 presenter;
  public final long startTime;

  @Override
  public final void accept(TaskResult taskResult) throws JSONException {
    // startTime 1000 and a clock reading 7000 give 6000 > 5000, so the timeout is recorded;
    // exactly 5000 ms is not.
    if (System.currentTimeMillis() - startTime > 5000) {
      StatUtil.get().record("umk_list_timeout5s");
    }

    EliudLog.d("TaskPresenter", "result:" + taskResult);
    // A null result takes the failure branch rather than throwing.
    if (taskResult != null && taskResult.isResultOk()) {
      StatUtil.get().record("umk_list_returnsuccess");
      TaskPresenter2.TaskListener listener = TaskPresenter2.getListener(presenter);
      if (listener != null) {
        listener.onTasksGot(taskResult.getData());
      }

    } else {
      // On failure the listener is not called, so it gets no empty list.
      StatUtil.get().record("renwu_shibai");
      StatUtil.get().record("umk_list_returnfail");
      EliudLog.w("TaskPresenter", "Get Tasks Error");
    }
  }

  public TaskResultConsumer(TaskPresenter2 taskPresenter, long j) {
    this.presenter = taskPresenter;
    this.startTime = j;
  }
}
