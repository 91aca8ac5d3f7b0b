/*
 * Callbacks a match screen implements so that match info, record lists, result pages, an empty
 * state and the end of loading can be pushed to it.
 */
package app.core;

import com.module.matchlibrary.data.MatchInfoData;
import com.module.matchlibrary.data.MatchRecordData;

public interface MatchDataView extends BaseView {

    void hideLoading();

    void showEmpty();

    void showMatchInfo(MatchInfoData matchInfoData);

    void showMatchRecords(MatchRecordData matchRecordData);

    void showMatchResult(PageView pageView);
}
