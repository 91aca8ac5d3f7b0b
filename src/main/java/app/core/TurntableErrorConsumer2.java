/*
 * RxJava error consumer for the turntable presenter. It logs the throwable under the presenter's
 * tag, then, if the presenter still has a view, reports the failed fetch as a null goods list.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;
import io.reactivex.functions.Consumer;

public final class TurntableErrorConsumer2<T> implements Consumer<Throwable> {

    public final TurntablePresenter presenter;

    public TurntableErrorConsumer2(TurntablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable th) {
        EliudLog.e("TurntablePresenter", th);
        TurntableContract$View view = presenter.mView;
        if (view != null) {
            view.onGoodFragmentListGot(null);
        }
    }

}
