/*
 * Drives the reading-progress ring on a ReadFragment through repeated messages with what 4481.
 * Each tick is checked against the fragment's last start time and the target progress held in
 * ReadFragment.Companion. Within 10 seconds of the last start, the ring creeps up toward the
 * target and the handler reposts itself every 100 ms; after that, it jumps to the target and
 * stops. When the ring reaches 100, the gold layout is shown and the fragment's onGetGod is
 * called.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.main.ReadFragment;
import com.lanvelia.view.DonutProgress;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class NewsProgressHandler extends Handler {
    public NewsProgressHandler(ReadFragment readFragment, Looper looper) {
        super(looper);
        this.fragment = readFragment;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        Intrinsics.checkParameterIsNotNull(message, "msg");
        // Other message codes are ignored, and a ring already at 100 ends the loop because nothing
        // is reposted.
        if (message.what == 4481) {
            DonutProgress donutProgress = (DonutProgress) this.fragment.getView().findViewById(R.id.news_progress);
            Intrinsics.checkExpressionValueIsNotNull((Object) donutProgress, "news_progress");
            if (donutProgress.getProgress() < 100) {
                // Once 10000 ms have passed since the last start time, the creeping stops: the
                // ring is raised to the target if it is below it, never lowered, and no further
                // tick is posted.
                if (System.currentTimeMillis() - ReadFragment.Companion.getLastStartTime() > 10000) {
                    DonutProgress donutProgress2 = (DonutProgress) this.fragment.getView().findViewById(R.id.news_progress);
                    Intrinsics.checkExpressionValueIsNotNull((Object) donutProgress2, "news_progress");
                    if (donutProgress2.getProgress() < ReadFragment.Companion.getTargetProgress()) {
                        DonutProgress donutProgress3 = (DonutProgress) this.fragment.getView().findViewById(R.id.news_progress);
                        Intrinsics.checkExpressionValueIsNotNull((Object) donutProgress3, "news_progress");
                        donutProgress3.setProgress(ReadFragment.Companion.getTargetProgress());
                    }
                    DonutProgress donutProgress4 = (DonutProgress) this.fragment.getView().findViewById(R.id.news_progress);
                    Intrinsics.checkExpressionValueIsNotNull((Object) donutProgress4, "news_progress");
                    // Exact equality with 100 holds only when the target itself is 100, since the
                    // ring was below 100 on entry.
                    if (donutProgress4.getProgress() == 100.0f) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment.getView().findViewById(R.id.news_gold_layout);
                        Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout, "news_gold_layout");
                        constraintLayout.setVisibility(View.VISIBLE);
                        this.fragment.onGetGod();
                        return;
                    }
                    return;
                }
                DonutProgress donutProgress5 = (DonutProgress) this.fragment.getView().findViewById(R.id.news_progress);
                Intrinsics.checkExpressionValueIsNotNull((Object) donutProgress5, "news_progress");
                // A ring already past the target stops the loop without a repost.
                if (donutProgress5.getProgress() > ReadFragment.Companion.getTargetProgress()) {
                    if (ReadFragment.Companion.getTargetProgress() == 100.0f) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) this.fragment.getView().findViewById(R.id.news_gold_layout);
                        Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout2, "news_gold_layout");
                        constraintLayout2.setVisibility(View.VISIBLE);
                        this.fragment.onGetGod();
                        return;
                    }
                    return;
                }
                DonutProgress donutProgress6 = (DonutProgress) this.fragment.getView().findViewById(R.id.news_progress);
                DonutProgress donutProgress7 = (DonutProgress) this.fragment.getView().findViewById(R.id.news_progress);
                Intrinsics.checkExpressionValueIsNotNull((Object) donutProgress7, "news_progress");
                // Each tick adds 0.6, capped at 100, so starting from 0 the ring would need about
                // 167 ticks, roughly 17 seconds at 100 ms each; for example, 99.7 becomes 100, not
                // 100.3.
                donutProgress6.setProgress(Math.min(donutProgress7.getProgress() + 0.6f, 100.0f));
                DonutProgress donutProgress8 = (DonutProgress) this.fragment.getView().findViewById(R.id.news_progress);
                Intrinsics.checkExpressionValueIsNotNull((Object) donutProgress8, "news_progress");
                if (donutProgress8.getProgress() >= 100.0f) {
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) this.fragment.getView().findViewById(R.id.news_gold_layout);
                    Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout3, "news_gold_layout");
                    constraintLayout3.setVisibility(View.VISIBLE);
                    this.fragment.onGetGod();
                }
                // The repost happens even after the ring reaches 100; that next tick sees 100 and
                // does nothing, which ends the loop.
                sendEmptyMessageDelayed(4481, 100);
            }
        }
    }

    public final ReadFragment fragment;
}
