/*
 * When an animation ends, counts the home fragment's coin display up by the reported award amount,
 * unless the fragment is detached. Only onAnimationEnd acts; the start, repeat and cancel
 * callbacks do nothing.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.module.homelibrary.HomeFragment;
import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;
public final class ReportAnimListener implements Animator.AnimatorListener {


    public ReportAnimListener(HomeTaskCallback callback, ReportResult result) {
        this.owner = callback;
        this.result = result;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (owner.presenter.fragment.isDetached()) {
            return;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) owner.presenter.fragment._$_findCachedViewById(R.id.coin_view);
        // String.valueOf on a null text gives the string "null", so a missing coin_view and a view
        // showing "null" both take the branch that animates this callback's view to the header
        // instead.
        String valueOf = String.valueOf(appCompatTextView != null ? appCompatTextView.getText() : null);
        if (Intrinsics.areEqual("null", (Object) valueOf)) {
            HomeFragment homeFragment = owner.presenter.fragment;
            View view = owner.view;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            HomeFragment.callAnimateViewToHeader(homeFragment, view, null);
            return;
        }
        // Throws NumberFormatException if the shown text is not a plain integer.
        int parseInt = Integer.parseInt(valueOf);
        ReportReturn data = result.getData();
        // A report result without data throws a NullPointerException here.
        if (data == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Example: shown text "120" and awardAmount 30 give an animator from 120 to 150 over 200
        // ms, with each frame handled by CoinCountUpdater.
        ValueAnimator ofInt = ValueAnimator.ofInt(parseInt, data.awardAmount + parseInt);
        Intrinsics.checkNotNullExpressionValue(ofInt, "valueAnimator");
        ofInt.setDuration(200);
        ofInt.addUpdateListener(new CoinCountUpdater(this));
        ofInt.start();
    }

    public final HomeTaskCallback owner;
    public final ReportResult result;
}
