/*
 * RxJava consumer that forwards loaded match details to the presenter's view, which it gets
 * through HomeTaskPresenter's static accessor. When that view is null, the result is dropped.
 */
package app.core;

import com.module.matchlibrary.data.MatchDetailData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MatchDataConsumer<T> implements Consumer<MatchDetailData> {
    public final HomeTaskPresenter presenter;

    public MatchDataConsumer(HomeTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(MatchDetailData result) {
        MatchDetailView view = HomeTaskPresenter.getView(this.presenter);
        if (view != null) {
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            view.showMatchDetail(result);
        }

    }
}
