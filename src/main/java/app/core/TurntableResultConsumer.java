/*
 * Handles a turntable process result. After logging it, a successful result makes the presenter
 * fetch the good fragment list, and any other result tells the view it got no list.
 */
package app.core;

import com.lanvelia.data.Turntable2ProcessResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;
import io.reactivex.functions.Consumer;

public final class TurntableResultConsumer<T> implements Consumer<Turntable2ProcessResult> {
    public final TurntablePresenter presenter;

    public TurntableResultConsumer(TurntablePresenter turntablePresenter) {
        this.presenter = turntablePresenter;
    }

    @Override
    public final void accept(Turntable2ProcessResult turntable2ProcessResult) {
        EliudLog.d("TurntablePresenter", "result:" + turntable2ProcessResult);
        if (turntable2ProcessResult.isResultOk()) {
            this.presenter.getGoodFragmentList();
            return;
        }
        // With no view attached, a failed result shows only in the log.
        TurntableContract$View view = this.presenter.mView;
        if (view != null) {
            view.onGoodFragmentListGot(null);
        }
    }
}
