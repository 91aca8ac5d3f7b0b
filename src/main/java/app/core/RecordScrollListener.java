/*
 * Loads the next page of match records when the list comes to rest near its end after a downward
 * scroll. onScrolled stores the direction of the latest scroll, and onScrollStateChanged reads it
 * when the state becomes idle (0).
 */
package app.core;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.module.matchlibrary.record.MatchRecordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RecordScrollListener extends RecyclerView.OnScrollListener {

    public final MatchRecordActivity activity;

    public boolean scrolledDown;

    public RecordScrollListener(MatchRecordActivity matchRecordActivity) {
        this.activity = matchRecordActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (i == 0) {
            if (linearLayoutManager == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Triggers within the last three items: with 20 items, a last fully visible position
            // of 17 or more qualifies. This listener does not advance pageNum itself.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= linearLayoutManager.getItemCount() - 3 && this.scrolledDown) {
                //判断是否滑动到底部
                if (this.activity.hasMore) {
                    PageView access$getPresenter$p = this.activity.presenter;
                    if (access$getPresenter$p != null) {
                        access$getPresenter$p.showRange(this.activity.recordType, this.activity.pageNum, this.activity.pageSize);
                    }
                }
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        // An upward or zero-dy scroll clears the flag, so reaching the end by scrolling up does
        // not load.
        this.scrolledDown = i2 > 0;
    }

}
