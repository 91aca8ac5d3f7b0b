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
        MatchRecordActivity.setLoader(this.activity, mPresenter);
    }

    @Override
    public void showError(String str) {
        ChallengeResultDialog challengeResultDialog = new ChallengeResultDialog(this.activity, R$drawable.image_success, "领取奖励成功", "");
        challengeResultDialog.setConfirmListener(new ResultDialogConfirmListener(challengeResultDialog));
        challengeResultDialog.show();
        MatchRecordActivity.getMetaList(this.activity).clear();
        RecyclerView.Adapter adapter = MatchRecordActivity.getAdapter(this.activity);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MatchRecordActivity.setPageNum(this.activity, 1);
        PageView presenter = MatchRecordActivity.getPresenter(this.activity);
        if (presenter != null) {
            presenter.showRange(MatchRecordActivity.getRecordType(this.activity), MatchRecordActivity.getPageNum(this.activity), MatchRecordActivity.getPageSize(this.activity));
        }
    }

    @Override
    public void showMessage(String str) {
        Toast.makeText(this.activity, str, 0).show();
    }

    @Override
    public void showMatchDetail(MatchDetailData matchDetailData) {
        Intrinsics.checkParameterIsNotNull(matchDetailData, "mMatchDetailData");
    }
}
