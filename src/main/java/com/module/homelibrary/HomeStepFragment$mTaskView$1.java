/*
 * Abstract task view that only stores the fragment it is built with in a final field. Subclasses
 * supply every TaskContract.View method and reach the fragment through that field.
 */
package com.module.homelibrary;

import com.lanvelia.task.TaskContract;

/**
 * Base of HomeStepFragment's task view: the helpers it hands itself reach the fragment
 * through its field (not named this$0, which javac gives the anonymous subclass itself).
 */
public abstract class HomeStepFragment$mTaskView$1 implements TaskContract.View {
    public final HomeStepFragment fragment;

    public HomeStepFragment$mTaskView$1(HomeStepFragment fragment) {
        this.fragment = fragment;
    }
}
