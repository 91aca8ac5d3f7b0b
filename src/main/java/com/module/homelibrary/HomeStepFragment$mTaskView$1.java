package com.module.homelibrary;

import com.lanvelia.task.TaskContract;

/**
 * Base of HomeStepFragment's task view: the helpers it hands itself to reach the fragment
 * through this$0.
 */
public abstract class HomeStepFragment$mTaskView$1 implements TaskContract.View {
    public final HomeStepFragment this$0;

    public HomeStepFragment$mTaskView$1(HomeStepFragment fragment) {
        this.this$0 = fragment;
    }
}
