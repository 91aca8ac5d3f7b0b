/*
 * When the task timer finishes, records a stat with the step fragment's current level, then shows
 * the gold status flow through AmountHolder with HomeStepVideoCallback as its callback. The
 * GoldStatusData carries the position id of the AdSlot2.QITA_JILISHIPIN slot as its before value.
 */
package app.core;

import android.support.v4.app.FragmentActivity;

import com.lanvelia.data.GoldStatusData;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StepOpenListener implements TaskTimerManager.FinishCallback {
    public StepOpenListener(FragmentActivity fragmentActivity, HomeStepFragment homeStepFragment) {
        this.activity = fragmentActivity;
        this.fragment = homeStepFragment;
    }

    @Override
    public void onFinished() {
        OperationStatUtil.get().record("点击打开可打开的宝箱", "30045", new StatObject("event_info", String.valueOf(HomeStepFragment.access$getCurrentLevel$p(fragment))));
        GoldStatusData goldStatusData = new GoldStatusData();
        goldStatusData.setBefore(AdPositionIds.INSTANCE.getPositionId(AdSlot2.QITA_JILISHIPIN));
        AmountHolder amountHolder = AmountHolder.INSTANCE;
        FragmentActivity fragmentActivity = activity;
        // The activity stored at construction must be non-null; otherwise this check throws when
        // the timer finishes, not when the listener is built.
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "it");
        AmountHolder.showGoldStatusWithDefaults(amountHolder, fragmentActivity, goldStatusData, new HomeStepVideoCallback(this), null, 8, null);
    }

    public final FragmentActivity activity;

    public final HomeStepFragment fragment;
}
