/*
 * An animator listener that, once its animation ends, updates the coin header of HomeStepFragment
 * through TaskReportCallback2. It does nothing if the fragment is detached. When the fragment has
 * no coin total it animates the header with null; otherwise it runs a 200 ms count from the
 * current total up to total plus the reported award, and HomeCoinAnimatorListener applies each
 * frame.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreAnimatorListener implements Animator.AnimatorListener {
    public final TaskReportCallback2 holder;
    public final ReportResult reportResult;

    public void onAnimationEnd(Animator animation) {
        if (!this.holder.fragment.fragment.isDetached()) {
            // String.valueOf yields the text "null" when the fragment has no coin total, and the
            // next check tests for exactly that text.
            String coinText = String.valueOf(HomeStepFragment.access$getCoinTotal$p(this.holder.fragment.fragment));
            if (Intrinsics.areEqual("null", coinText)) {
                HomeStepFragment fragment = this.holder.fragment.fragment;
                View view = this.holder.view;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                HomeStepFragment.access$animateCoinHeader(fragment, view, null);
            } else {
                // parseInt throws NumberFormatException if the total's text is not a plain
                // integer.
                int coins = Integer.parseInt(coinText);
                ReportReturn data = this.reportResult.getData();
                if (data == null) {
                    // A report without data fails here, because the award amount is needed for the
                    // animation's end value.
                    Intrinsics.throwNpe();
                }
                ValueAnimator valueAnimator =
                        ValueAnimator.ofInt(coins, coins + data.awardAmount);
                Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "valueAnimator");
                valueAnimator.setDuration(200L);
                // The update listener gets this object, so it can reach the holder and the report
                // result for each frame.
                valueAnimator.addUpdateListener(new HomeCoinAnimatorListener(this));
                valueAnimator.start();
            }

        }
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public ScoreAnimatorListener(TaskReportCallback2 callback, ReportResult result) {
        this.holder = callback;
        this.reportResult = result;
    }

}
