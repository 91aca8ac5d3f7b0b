/*
 * Handles the result of a match-record request for a MatchPresenter. A good result with data is
 * shown on the view, and anything else shows the empty state. Both callbacks clear the presenter's
 * loading flag at the end, and skip the view when there is none.
 */
package app.core;

import com.module.matchlibrary.data.MatchFetcher;
import com.module.matchlibrary.data.MatchRecordData;
import com.module.matchlibrary.data.MatchRecordResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * 简单说明：RecordListener 处理历史记录请求的结果。
 */
public final class RecordListener implements MatchFetcher.OnRecordListListener {

    public final MatchPresenter holder;

    public RecordListener(MatchPresenter presenter) {
        this.holder = presenter;
    }

    @Override
    public void onFail() {
        MatchDataView matchDataView = this.holder.getView();
        if (matchDataView != null) {
            matchDataView.showEmpty();
        }
        // Cleared whether or not a view is attached.
        MatchPresenter.setLoading(this.holder, false);
    }

    @Override
    public void onSuccess(MatchRecordResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        if (result.isResultOk() && result.getData() != null) {
            MatchDataView view = this.holder.getView();
            if (view != null) {
                MatchRecordData matchRecordData = result.getData();
                // Data was already checked as non-null above, so this throw is reached only if the
                // second getData call returns null.
                if (matchRecordData == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                view.showMatchRecords(matchRecordData);
            }
        } else {
            MatchDataView view2 = this.holder.getView();
            if (view2 != null) {
                view2.showEmpty();
            }
        }
        MatchPresenter.setLoading(this.holder, false);
    }
}
