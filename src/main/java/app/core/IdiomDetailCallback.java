/*
 * Delivers an idiom-detail response to the presenter's view: a non-null result that reports
 * success has its word detail list passed to onGetIdiomDetail, while any other result only logs a
 * warning.
 */
package app.core;

import com.lanvelia.data.IdiomDetail;
import com.lanvelia.data.IdiomDetailResult;
import com.lanvelia.data.WordDetails;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.task.idiomdetail.IdiomDetailContract$View;
import com.lanvelia.task.idiomdetail.IdiomPresenter;

import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * 成语详情获取回调
 */
public final class IdiomDetailCallback<T> implements Consumer<IdiomDetailResult> {

    @Override
    public final void accept(IdiomDetailResult result) {
        EliudLog.d("IdiomPresenter", "result:" + result);
        if (result != null && result.isResultOk()) {
            EliudLog.d("IdiomPresenter", "succeed: " + result);
            // The view is read from the presenter on every call; when it is null the result is
            // dropped without a log.
            IdiomDetailContract$View view = presenter.view;
            if (view != null) {
                WordDetails data = result.getData();
                List<IdiomDetail> idiomDetailList;
                // A successful result with no data still reaches the view, as a null list.
                if (data != null) {
                    idiomDetailList = data.getWordDetails();
                } else {
                    idiomDetailList = null;
                }

                List<IdiomDetail> wordDetails = idiomDetailList;
                view.onGetIdiomDetail(wordDetails);
            }
        } else {
            EliudLog.w("IdiomPresenter", "Error");
        }
    }

    public IdiomDetailCallback(IdiomPresenter presenter) {
        this.presenter = presenter;
    }

    public final IdiomPresenter presenter;
}
