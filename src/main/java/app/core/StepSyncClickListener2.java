/*
 * Click handler that records a main_stepsync_click statistic tagged with event_info "wechat", then
 * starts the fragment's step upload.
 */
package app.core;

import android.view.View;

import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.module.homelibrary.HomeStepFragment;

public final class StepSyncClickListener2 implements View.OnClickListener {
    public final HomeStepFragment fragment;

    public StepSyncClickListener2(HomeStepFragment homeStepFragment) {
        this.fragment = homeStepFragment;
    }

    @Override
    public final void onClick(View view) {
        StatUtil.get().record("main_stepsync_click", new StatObject("event_info", "wechat"));
        // Mask 3 sets the bits for both leading parameters, so the two zeros are placeholders and
        // uploadSteps uses its own default values.
        HomeStepFragment.uploadSteps$default(this.fragment, 0, 0, 3, null);
    }
}
