/*
 * Runs on every scroll move of the news page and works on ReadFragment's shared companion state.
 * It first stamps the reading start time, then raises the ring's target only when the ring has
 * already reached it.
 */
package app.core;

import com.lanvelia.main.ReadFragment;
import com.lanvelia.out.OnScrollMoveListener;
import com.lanvelia.view.DonutProgress;
import com.walk.moneycome.bodyhealth.R;

/**
 * Each drag of the news page counts as reading: it restarts the 10 s reading window and, once the
 * ring has caught up, raises the ring's target by a tenth and lets it run on.
 */
public final class NewsScrollListener implements OnScrollMoveListener {
    public final ReadFragment fragment;

    public NewsScrollListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMove() {
        // A fragment with no view has no ring to read, so the move is ignored and the reading time
        // is not restamped either.
        if (fragment.getView() == null) {
            return;
        }
        ReadFragment.Companion.setLastStartTime(System.currentTimeMillis());
        DonutProgress progress = fragment.getView().findViewById(R.id.news_progress);
        float target = ReadFragment.Companion.getTargetProgress();
        // Example: target 30 with the ring at 30 becomes 40, and target 95 becomes 100. Once the
        // target is 100, the target < 100 test stops any further raise.
        if (progress != null && progress.getProgress() >= target && target < 100f) {
            ReadFragment.Companion.setTargetProgress(Math.min(target + 10f, 100f));
            // Queued MSG_START messages are dropped first, so a pending start does not also run
            // beside this direct call to updateReadingProgress.
            fragment.getHandler().removeMessages(ReadFragment.MSG_START);
            fragment.updateReadingProgress();
        }
    }
}
