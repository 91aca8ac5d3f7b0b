/*
 * View callbacks for the match record screen. It keeps the presenter handed to it and shows
 * toasts. After an error callback it shows a result dialog, empties the record list and reloads it
 * from the first page.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.module.matchlibrary.R$drawable;
import com.module.matchlibrary.data.MatchDetailData;
import com.module.matchlibrary.record.MatchRecordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MatchRecordView implements MatchDetailView {
    public final MatchRecordActivity activity;

    public MatchRecordView(MatchRecordActivity matchRecordActivity) {
        this.activity = matchRecordActivity;
    }

    @Override
    public void showMatchList(ActionCallback3 mPresenter) {
        Intrinsics.checkParameterIsNotNull(mPresenter, "mPresenter");
        // Stored on the activity as its loader.
        this.activity.loader = mPresenter;
    }

    @Override
    public void showError(String message) {
        ChallengeResultDialog challengeResultDialog = new ChallengeResultDialog(this.activity, R$drawable.image_success, "领取奖励成功", "");
        challengeResultDialog.setConfirmListener(new ResultDialogConfirmListener(challengeResultDialog));
        challengeResultDialog.show();
        // The list is cleared and the adapter notified before reloading, so no stale rows stay on
        // screen meanwhile.
        this.activity.metaList.clear();
        RecyclerView.Adapter adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Paging restarts at 1 and uses the activity's current record type and page size. The
        // request is skipped when no presenter is set.
        this.activity.pageNum = 1;
        PageView presenter = this.activity.presenter;
        if (presenter != null) {
            presenter.showRange(this.activity.recordType, this.activity.pageNum, this.activity.pageSize);
        }
    }

    @Override
    public void showMessage(String message) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, message, 0).show();
    }

    @Override
    public void showMatchDetail(MatchDetailData matchDetailData) {
        // Only checks the argument for null; no detail is shown.
        Intrinsics.checkParameterIsNotNull(matchDetailData, "mMatchDetailData");
    }
}
