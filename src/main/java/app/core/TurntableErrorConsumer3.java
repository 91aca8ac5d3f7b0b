/*
 * RxJava error consumer for the turntable presenter. It logs the throwable and reports a null
 * goods list to the view.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;
import io.reactivex.functions.Consumer;

public final class TurntableErrorConsumer3<T> implements Consumer<Throwable> {
    public final TurntablePresenter presenter;

    public TurntableErrorConsumer3(TurntablePresenter turntablePresenter) {
        this.presenter = turntablePresenter;
    }

    @Override
    public final void accept(Throwable th) {
        EliudLog.e("TurntablePresenter", th);
        TurntableContract$View view = this.presenter.mView;
        if (view != null) {
            // The view receives null in place of a list; this is skipped when the presenter has no
            // view.
            view.onGoodFragmentListGot(null);
        }
    }
}
