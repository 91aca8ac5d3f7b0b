/*
 * RxJava error consumer for a turntable reward request. It logs the throwable and records a
 * statistic when the failure came more than 4000 ms after the given start time. It then tells the
 * presenter's view that no reward came back by passing null.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;
import io.reactivex.functions.Consumer;

public final class TurntableErrorHandler2<T> implements Consumer<Throwable> {
    public final TurntablePresenter presenter;
    public final long startTime;

    public TurntableErrorHandler2(TurntablePresenter turntablePresenter, long j) {
        this.presenter = turntablePresenter;
        this.startTime = j;
    }

    @Override
    public final void accept(Throwable th) {
        // Example: for a start at t, a failure at t+4500 gives 4500 > 4000 and is recorded; a
        // failure at exactly t+4000 is not.
        if (System.currentTimeMillis() - this.startTime > 4000) {
            StatUtil.get()
                    .record("");
        }
        EliudLog.e("TaskPresenter", th);
        TurntableContract$View turntableContract$View = this.presenter.mView;
        if (turntableContract$View != null) {
            // Called with null so the view handles the reward as missing; this is skipped when the
            // presenter has no view.
            turntableContract$View.onRewardBack2(null);
        }
    }
}
