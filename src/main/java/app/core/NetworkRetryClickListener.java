/*
 * Retry handler for the home screen's network error state: it hides the error layout, shows the
 * loading view and then restarts the login flow.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.module.homelibrary.HomeFragment;
import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;
public final class NetworkRetryClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public NetworkRetryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FrameLayout frameLayout = (FrameLayout) fragment._$_findCachedViewById(R.id.net_work_layout);
        // The Kotlin check throws NullPointerException if the fragment's view no longer contains
        // the layout, so the click fails before any visibility changes.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "net_work_layout");
        frameLayout.setVisibility(View.GONE);
        FrameLayout frameLayout2 = (FrameLayout) fragment._$_findCachedViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "loading_view");
        frameLayout2.setVisibility(View.VISIBLE);
        HomeFragment.callStartLoginFlow(fragment);
    }

}
