/*
 * Consumes a turntable detail result from an RxJava stream. It logs the result and records a stat
 * when the result arrives more than 5 seconds after startTime. It then has every round-table cell
 * transform its config, records a success stat and passes the result to the presenter's view if
 * one is set.
 */
package app.core;

import com.lanvelia.data.Turntable2Detail;
import com.lanvelia.data.Turntable2DetailResult;
import com.lanvelia.data.Turntable2DetailRoundTableResp;
import com.lanvelia.data.Turntable2DetailRoundTableRespCell;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;

import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class TurntableDetailConsumer<T> implements Consumer<Turntable2DetailResult> {
    public final TurntablePresenter presenter;
    public final long startTime;

    public TurntableDetailConsumer(TurntablePresenter turntablePresenter, long j) {
        this.presenter = turntablePresenter;
        this.startTime = j;
    }

    @Override // app.core.Consumer
    public final void accept(Turntable2DetailResult turntable2DetailResult) {
        Turntable2DetailRoundTableResp turntable2DetailRoundTableResp;
        List<Turntable2DetailRoundTableRespCell> list;
        EliudLog.d("TurntablePresenter", "result:" + turntable2DetailResult);
        // startTime is compared against System.currentTimeMillis. For example, a start at 1000 and
        // a result at 7000 give 6000 ms, which is over the 5000 limit, so the stat is recorded.
        if (System.currentTimeMillis() - this.startTime > 5000) {
            StatUtil.get().record("");
        }
        if (turntable2DetailResult != null) {
            Turntable2Detail data = turntable2DetailResult.getData();
            // A null at any step (data, roundTableResp or cellList) skips the transformation
            // without an error.
            if (data != null && (turntable2DetailRoundTableResp = data.roundTableResp) != null && (list = turntable2DetailRoundTableResp.cellList) != null) {
                Iterator<Turntable2DetailRoundTableRespCell> it = list.iterator();
                while (it.hasNext()) {
                    it.next().transformConfig();
                }
            }
        }
        // Success is recorded even for a null result, and that null result is still passed to the
        // view.
        StatUtil.get().record("umk_wheel_returnsuccess");
        TurntableContract$View turntableContract$View = this.presenter.mView;
        // With no view set on the presenter, the result is dropped.
        if (turntableContract$View != null) {
            turntableContract$View.onTurnDetail2Show(turntable2DetailResult);
        }
    }
}
