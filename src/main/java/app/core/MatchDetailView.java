/*
 * Methods a match detail screen implements to show an error, the detail data, a match list through
 * a callback, or a plain message.
 */
package app.core;

import com.module.matchlibrary.data.MatchDetailData;

public interface MatchDetailView extends MarkerInterface2 {
    void showError(String message);

    void showMatchDetail(MatchDetailData detail);

    void showMatchList(ActionCallback3 callback);

    void showMessage(String message);
}
