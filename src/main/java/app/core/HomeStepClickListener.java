/*
 * On click, starts an ad load for the fragment's activity with an empty position string. The load
 * uses an ImageLoadingCallback built from this listener, which also carries $timestamp.
 */
package app.core;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStepClickListener implements View.OnClickListener {
    public final long $timestamp;
    public final HomeStepFragment this$0;

    public HomeStepClickListener(long timestamp, HomeStepFragment homeStepFragment) {
        this.$timestamp = timestamp;
        this.this$0 = homeStepFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.this$0.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
            AdLoader.loadAd(activity, "", new ImageLoadingCallback(this));
            return;
        }
        // If the fragment has no activity, the click throws a NullPointerException instead of
        // loading.
        Intrinsics.throwNpe();
        throw null;
    }
}
