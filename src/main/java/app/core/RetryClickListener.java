/*
 * Retry handler for the home step fragment: a tap hides the network-error layout, shows the
 * loading view and asks the fragment to load the login reward again.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.module.homelibrary.HomeStepFragment;
import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final HomeStepFragment fragment;

    @Override
    public final void onClick(View view) {
        // Both views come from the fragment's cached view lookup; the Kotlin checks throw if
        // either id is missing from its layout.
        FrameLayout networkLayout = (FrameLayout) fragment._$_findCachedViewById(R.id.net_work_layout);
        Intrinsics.checkExpressionValueIsNotNull(networkLayout, "net_work_layout");
        networkLayout.setVisibility(View.GONE);
        FrameLayout loadingView = (FrameLayout) fragment._$_findCachedViewById(R.id.loading_view);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "loading_view");
        loadingView.setVisibility(View.VISIBLE);
        // Loading restarts only after the views are switched, so the loading view is already
        // visible when it begins.
        HomeStepFragment.access$loadLoginReward(fragment);

    }

    public RetryClickListener(HomeStepFragment fragment) {
        this.fragment = fragment;
    }
}
