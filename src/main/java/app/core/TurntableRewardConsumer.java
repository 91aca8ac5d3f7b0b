/*
 * Receives a turntable result from an RxJava stream, logs it and may record a slow-response stat.
 * It then parses the data's uaStatus JSON into uaStatusObj and lets the parsed cell transform its
 * config. Finally it passes the result, changed in place, to the presenter's view. Each step
 * repeats its null checks on the result and its data, so a null result goes straight to the view.
 */
package app.core;

import com.lanvelia.data.Turntable2Process;
import com.lanvelia.data.Turntable2ProcessResult;
import com.lanvelia.data.Turntable2ProcessUaStatus;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;
import io.reactivex.functions.Consumer;

/**
 * Consumer for the turntable reward result.
 * Passes the result on to the presenter's {@link TurntableContract$View}.
 */
public final class TurntableRewardConsumer<T> implements Consumer<Turntable2ProcessResult> {

    public final TurntablePresenter presenter;
    /**
     * This must come from System.currentTimeMillis, because the delay check subtracts it from that
     * clock.
     */
    public final long startTimeMillis;

    public TurntableRewardConsumer(TurntablePresenter presenter, long startTimeMillis) {
        this.presenter = presenter;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void accept(Turntable2ProcessResult result) {
        EliudLog.d("TurntablePresenter", "result:" + result);
        // Records a stat when the result took longer than 4 seconds to arrive
        if (System.currentTimeMillis() - startTimeMillis > 4000) {
            StatUtil.get().record("");
        }
        String uaStatusJson;
        Turntable2Process processData;
        // This is null when the result, its data or its uaStatus is missing; a data object without
        // a uaStatus passes null to fromJson.
        uaStatusJson = null;
        if (result != null) {
            processData = result.getData();
            uaStatusJson = processData != null ? processData.uaStatus : null;
        }

        // Parse the uaStatus JSON into its typed object
        if (result != null) {
            processData = result.getData();
            if (processData != null) {
                processData.uaStatusObj = new Turntable2ProcessUaStatus().fromJson(uaStatusJson);
            }
        }

        // Let the parsed cell transform its config
        if (result != null) {
            processData = result.getData();
            if (processData != null) {
                Turntable2ProcessUaStatus uaStatus = processData.uaStatusObj;
                if (uaStatus != null) {
                    Turntable2ProcessUaStatus.Cell cell = uaStatus.cell;
                    if (cell != null) {
                        cell.transformConfig();
                    }
                }
            }
        }

        // When mView is null, the result is dropped without notifying anyone.
        TurntableContract$View view = presenter.mView;
        if (view != null) {
            view.onRewardBack2(result);
        }
    }
}
