/*
 * Handles the reward step of an ad by reporting the fragment's upgrade task. Only preloadAd has a
 * body: it logs the pid under the fragment's tag and asks the fragment's task presenter to report
 * that task. All other callbacks are empty.
 */
package app.core;

import android.view.View;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.task.TaskContract;
import com.module.homelibrary.HomeStepFragment;

public final class AdRewardListener implements AdActionListener {
    public final StepPermissionCallback host;

    @Override
    public void loadAd(String pid, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void loadAdIfNeeded(String pid, boolean isPreload, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void showAd(String pid, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void preloadAd(String pid, AdRequestInfo adRequestInfo) {
        EliudLog.i(host.fragment.tag, "onAdRewarded:" + pid);
        // Both the presenter and the task are read through static accessors on HomeStepFragment,
        // using the fragment held by host.
        TaskContract.Presenter presenter = HomeStepFragment.access$getTaskPresenter$p(host.fragment);
        // When the fragment has no presenter, the reward is logged but nothing is reported.
        if (presenter != null) {
            presenter.reportTask(HomeStepFragment.access$getUpgradeTask$p(host.fragment), false);
        }

    }

    @Override
    public void bindAdView(String pid, View adView, AdRequestInfo adRequestInfo) {
    }

    @Override
    public void dismissAd(String pid, AdRequestInfo adRequestInfo) {
    }

    public AdRewardListener(StepPermissionCallback host) {
        this.host = host;
    }
}
