/*
 * Error handler for the turntable request. It records a failure stat, gives the presenter's view
 * an empty award list if a view is attached, and logs the error under the TurntablePresenter tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class TurntableErrorConsumer<T> implements Consumer<Throwable> {
    public final TurntablePresenter presenter;

    @Override
    public final void accept(Throwable th) {
        StatUtil.get().record("umk_wheel_returnfail");
        TurntableContract$View view = this.presenter.mView;
        // The view is null when no view is attached, and then only the stat and the log are
        // written.
        if (view != null) {
            view.onAwardListGot(new ArrayList());
        }
        EliudLog.e("TurntablePresenter", th);
    }

    public TurntableErrorConsumer(TurntablePresenter turntablePresenter) {
        this.presenter = turntablePresenter;
    }
}
