/*
 * Sends the turntable award list from a result to the presenter's view. Each result is logged
 * first. When the view is present, it receives the result's data list, or an empty list if the
 * result or its data is null.
 */
package app.core;

import com.lanvelia.data.Turntable2Award;
import com.lanvelia.data.Turntable2AwardListResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.turntable.TurntableContract$View;
import com.lanvelia.turntable.TurntablePresenter;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class TurntableAwardConsumer<T> implements Consumer<Turntable2AwardListResult> {
    public final TurntablePresenter presenter;

    @Override
    public final void accept(Turntable2AwardListResult it) {
        EliudLog.d("TurntablePresenter", "result:" + it);
        TurntableContract$View view = presenter.mView;
        // A null mView means no view is attached; the result is then only logged and dropped.
        if (view != null) {

            List<Turntable2Award> awardList = it != null ? it.data : null;
            // Swapping null for an empty list means onAwardListGot never gets null, whether the
            // result itself or only its data was missing.
            if (awardList == null) {
                awardList = new ArrayList<>();
            }

            view.onAwardListGot(awardList);
        }

    }

    public TurntableAwardConsumer(TurntablePresenter presenter) {
        this.presenter = presenter;
    }
}
