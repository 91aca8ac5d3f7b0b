/*
 * Delivers a stored TaskResult2 to a TaskListener when run. It calls onResult with the flag true
 * and then onComplete, in that order. A null listener throws NullPointerException.
 */
package app.core;

/**
 * 把任务结果交给监听器
 */
public class ResultRunnable implements Runnable {
    public final TaskManager owner;
    public final TaskManager.TaskResult2 result;
    public final TaskManager.TaskListener listener;
    public ResultRunnable(TaskManager taskManager, TaskManager.TaskListener taskListener,
                   TaskManager.TaskResult2 taskResult) {
        this.owner = taskManager;
        this.listener = taskListener;
        this.result = taskResult;
    }

    @Override
    public void run() {
        this.listener.onResult(this.result, true);
        this.listener.onComplete();
    }
}
