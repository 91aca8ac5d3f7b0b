/*
 * Action callbacks for one ad flow. showAd and dismissAd close the loading dialog, while
 * loadAdIfNeeded and dismissAd pass the task to done.onAdDone. preloadAd, loadAd and bindAdView do
 * nothing. loading must not be null, but done may be.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;

/**
 * The ad of an AdFlowHelper flow: the loading dialog closes when the ad shows or none comes, and
 * the flow's callback hears when the ad is over (closed or failed).
 */
public final class AdFlowListener implements AdActionListener {
    public final LoadingDialog loading;
    public final Task task;
    public final AdFlowHelper.ActionCallback done;

    public AdFlowListener(LoadingDialog loading, Task task, AdFlowHelper.ActionCallback done) {
        this.loading = loading;
        this.task = task;
        this.done = done;
    }

    @Override
    public void preloadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAd(String tag, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo) {
        // This path passes the task on without closing the loading dialog; only showAd and
        // dismissAd close it.
        if (done != null) {
            done.onAdDone(task);
        }
    }

    @Override
    public void showAd(String tag, AdRequestInfo adRequestInfo) {
        loading.dismiss();
    }

    @Override
    public void dismissAd(String tag, AdRequestInfo adRequestInfo) {
        // The dialog is closed before the callback, so it is gone when the flow goes on.
        loading.dismiss();
        if (done != null) {
            done.onAdDone(task);
        }
    }

    @Override
    public void bindAdView(String tag, View views, AdRequestInfo adRequestInfo) {
    }
}
