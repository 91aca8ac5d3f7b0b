/*
 * Reacts to the end of a scratch card reveal on NewScratchFragment. It passes the lucky-scratch
 * game type to the fragment's presenter through onCancel and records stat event 30039 with the
 * next level number. Progress and start events are ignored.
 */
package app.core;

import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.module.gamevaluelibrary.data.GameValueResult;
import com.module.scratchlibrary.NewScratchFragment;
import com.module.scratchlibrary.NewScratchView;
import kotlin.jvm.internal.Intrinsics;

public final class ScratchListener implements NewScratchView.RevealListener {
    public final NewScratchFragment fragment;

    public ScratchListener(NewScratchFragment newScratchFragment) {
        this.fragment = newScratchFragment;
    }

    @Override
    public void onScratchProgress(NewScratchView newScratchView, float f) {
    }

    @Override
    public void onScratchStart(NewScratchView newScratchView) {
    }

    @Override
    public void onScratchEnd(NewScratchView newScratchView) {
        // This step is skipped when the fragment has no presenter, and the stat below is still
        // attempted.
        ResultCallback adRequestListener = this.fragment.mGameValuePresenter;
        if (adRequestListener != null) {
            adRequestListener.onCancel(GameType.INSTANCE.getLuckyScratch());
        }
        OperationStatUtil operationStatUtil = OperationStatUtil.get();
        StatObject[] statObjects = new StatObject[1];
        GameValueResult result = this.fragment.mGameValueResult;
        Integer num = null;
        GameValueResult.GameValueData data = result != null ? result.getData() : null;
        if (data != null) {
            num = data.getCurrentLevel();
        }
        if (num != null) {
            // Records the level after the current one. For example, current level 2 is logged with
            // event_info 3.
            statObjects[0] = new StatObject("event_info", String.valueOf(num.intValue() + 1));
            operationStatUtil.record("", "30039", statObjects);
            return;
        }
        // A missing result, data or level throws NullPointerException through Kotlin's helper, so
        // no stat is recorded in that case.
        Intrinsics.throwNpe();
        throw null;
    }
}
