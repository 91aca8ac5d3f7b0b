/*
 * Flushes cached data through CacheManager from a scheduled Android job, doing the work on a
 * background AsyncTask. onStartJob creates and starts an UploadTask, and onStopJob cancels that
 * same task through the shared task field. The task uses the JobParameters passed to onStartJob to
 * call jobFinished. If the cache manager has no client, the job ends at once and asks to be
 * rescheduled. Otherwise checkCache runs and its callback ends the job.
 */
package com.cm.base.infoc.base;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.os.Build;

import app.common.CacheManager;
import app.common.InfocLog;
import app.common.UploadCallback;

@TargetApi(Build.VERSION_CODES.LOLLIPOP) public class MyJobService extends JobService {

    @Override public boolean onStartJob(JobParameters jobParameters) {
        InfocLog.debug("onStartJob");
        task = new UploadTask();
        task.execute(jobParameters);
        // Returning true keeps the job open after this method returns, so it only ends when the
        // task calls jobFinished.
        return true;
    }

    @Override public boolean onStopJob(JobParameters jobParameters) {
        InfocLog.debug("onStopJob");
        if (task != null) {
            task.cancel(true);
        }
        // Returning true asks the scheduler to run the job again after it has been stopped.
        return true;
    }

    private UploadTask task;

    final class UploadTask extends AsyncTask<JobParameters, Void, Void> {

        @Override protected Void doInBackground(JobParameters... params) {
            return uploadCache(params);
        }

        private Void uploadCache(final JobParameters... params) {
            final CacheManager cacheManager = CacheManager.getInstance();
            if (cacheManager.client == null) {
                InfocLog.error("初始化失败，关闭jobschedule");
                // params[0] is the JobParameters that onStartJob passed to execute, and true asks
                // for a reschedule.
                jobFinished(params[0], true);
                return null;
            }
            InfocLog.debug("jobschedule事件检查缓存数据");
            cacheManager.checkCache(new UploadCallback() {
                @Override public final void onUploadFinished() {
                    InfocLog.debug("jobschedule执行上报完成");
                    // From Android N on the finished job asks to be rescheduled
                    if (Build.VERSION.SDK_INT >= 24) {
                        jobFinished(params[0], true);
                        // The cache manager is released only on this branch, after the job has
                        // been reported finished.
                        cacheManager.release();
                    } else {
                        jobFinished(params[0],
                                false);
                    }
                }
            });
            return null;
        }
    }
}
