/*
 * Click handler that records a step-sync click stat tagged with event_info wechat, then asks the
 * HomeFragment to start a step sync.
 */
package app.core;

import android.view.View;

import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.module.homelibrary.HomeFragment;

public final class StepSyncClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public StepSyncClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        StatUtil.get().record("main_stepsync_click", new StatObject("event_info", "wechat"));
        HomeFragment.requestStepSync(this.fragment, 0, 0, 3, null);
    }
}
