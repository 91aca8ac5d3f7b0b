/*
 * Wraps one c_2 task so a scheduler can run it later; run passes the task to the owner's worker,
 * which is read at run time.
 */
package app.core;

import com.ss.android.socialbase.downloader.f.c_2;

public class TaskRunnable4 implements Runnable {

    public final TaskScheduler owner;
    public final c_2 task;

    public TaskRunnable4(TaskScheduler owner, c_2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.worker.process(task);
    }
}
