/*
 * Fetches match data through MatchFetcher and pushes results to the view. Summary results are
 * filtered inline, and record pages go to a RecordListener that holds this presenter. onDestroy
 * drops the view, so summary callbacks that arrive later do nothing.
 */
package app.core;

import com.module.matchlibrary.data.MatchFetcher;
import com.module.matchlibrary.data.MatchInfoResult;

/**
 * Presenter of the match record screen: showState(type) loads the summary of a match type,
 * showRange(type, pageNum, pageSize) one page of its records (one page request at a time).
 */
public final class MatchPresenter implements PageView {
    private MatchView view;
    private boolean loading;

    public MatchPresenter(MatchView view) {
        this.view = view;
        view.showMatchResult(this);
    }

    public MatchDataView getView() {
        return view;
    }

    public static void setLoading(MatchPresenter presenter, boolean loading) {
        presenter.loading = loading;
    }

    @Override
    public void showState(int type) {
        MatchFetcher.getSummary(type, new MatchFetcher.OnMatchInfoListener() {
            @Override
            public void onSuccess(MatchInfoResult result) {
                // A result that is not OK, or has no data, is dropped without telling the view;
                // only onFail calls onLoadError.
                if (view != null && result.isResultOk() && result.getData() != null) {
                    view.showMatchInfo(result.getData());
                }
            }

            @Override
            public void onFail() {
                if (view != null) {
                    view.onLoadError();
                }
            }
        });
    }

    @Override
    public void showRange(int type, int pageNum, int pageSize) {
        // While the flag is set, a second page request returns at once; only setLoading clears it.
        if (loading) {
            return;
        }
        loading = true;
        MatchFetcher.getRecords(type, pageNum, pageSize, new RecordListener(this));
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
