/*
 * Runs a named task on the ThreadPools2 executor and waits on this thread for at most timeoutMs.
 * It logs success, the cause the task threw, or a timeout. On timeout it only logs and does not
 * cancel the future, so the task may keep running.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimeoutThread extends Thread {
    public final ThreadPools2.NamedRunnable task;
    public final long timeoutMs;

    public TimeoutThread(ThreadPools2.NamedRunnable task, long timeoutMs) {
        this.task = task;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        FutureTask futureTask = new FutureTask(new TaskCallable(this));
        ThreadPools2.getExecutor().execute(futureTask);
        try {
            futureTask.get(this.timeoutMs, TimeUnit.MILLISECONDS);
            Log.d("gamesdk_ThreadPool", this.task.getName() + " run success");
        } catch (InterruptedException ignored) {
        } catch (ExecutionException e) {
            ThreadPools2.logThrowable(e.getCause());
        } catch (TimeoutException ignored) {
            Log.e("gamesdk_ThreadPool", this.task.getName() + " timeout");
        }
    }
}
