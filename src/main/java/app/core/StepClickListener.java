/*
 * When the bound view is clicked, opens the box on the HomeStepFragment it holds, through the
 * fragment's static access$openBox helper.
 */
package app.core;

import android.view.View;

import com.module.homelibrary.HomeStepFragment;

public final class StepClickListener implements View.OnClickListener {
    public final HomeStepFragment fragment;

    public StepClickListener(HomeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeStepFragment.access$openBox(fragment);
    }
}
