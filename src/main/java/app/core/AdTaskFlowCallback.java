package app.core;

import com.module.homelibrary.HomeStepFragment;

/**
 * The home screen's callback for a task's reward ad flow.
 */
public final class AdTaskFlowCallback implements AdFlowHelper.ActionCallback {
    public final HomeStepFragment fragment;

    public AdTaskFlowCallback(HomeStepFragment fragment) {
        this.fragment = fragment;
    }
}
