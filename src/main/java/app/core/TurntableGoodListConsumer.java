/*
 * Receives the prize-fragment list from an Rx stream and logs it. It passes the data to the
 * presenter's current view, or does nothing when no view is attached.
 */
package app.core;

import com.lanvelia.data.Turntable2GoodFragmentListResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;

import io.reactivex.functions.Consumer;

/**
 * Hands the prize-fragment list to the presenter's view; a failed answer hands it null.
 */
public final class TurntableGoodListConsumer implements Consumer<Turntable2GoodFragmentListResult> {
    public final TurntablePresenter presenter;

    public TurntableGoodListConsumer(TurntablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Turntable2GoodFragmentListResult result) {
        EliudLog.d("TurntablePresenter", "result:" + result);
        TurntableContract$View view = presenter.mView;
        if (view != null) {
            // The null check comes first, so isResultOk is never called on a missing result.
            view.onGoodFragmentListGot(result != null && result.isResultOk() ? result.getData() : null);
        }
    }
}
