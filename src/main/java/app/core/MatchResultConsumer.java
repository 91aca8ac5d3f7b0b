/*
 * RxJava consumer for a match request's result that sends the outcome to the presenter's view and
 * then logs the whole result. On an OK result it calls showError with the match ID given at
 * construction; otherwise it calls showMessage with the server message.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.module.matchlibrary.data.MatchData;
import io.reactivex.functions.Consumer;

public final class MatchResultConsumer<T> implements Consumer<MatchData> {
    @Override
    public void accept(MatchData matchData) {
        if (matchData.isResultOk()) {
            // The view is fetched again in each branch and can be null, so nothing is shown when
            // no view is attached, though the log line below still runs.
            MatchDetailView view = HomeTaskPresenter.getView(presenter);
            if (view != null) {
                view.showError(matchId);
            }
        } else {
            MatchDetailView matchDetailView = HomeTaskPresenter.getView(presenter);
            if (matchDetailView != null) {
                matchDetailView.showMessage(matchData.getMsg());
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("result:");
        sb.append(matchData);
        EliudLog.d("MatchPresenter", sb.toString());

    }

    public MatchResultConsumer(HomeTaskPresenter homeTaskPresenter, String str) {
        presenter = homeTaskPresenter;
        matchId = str;
    }
    public final HomeTaskPresenter presenter;
    public final String matchId;
}
