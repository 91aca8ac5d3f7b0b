/*
 * Success half of a step request: it logs the whole result, then passes the result's data to the
 * presenter's view.
 */
package app.core;

import com.lanvelia.data.StepResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.step.StepContract;
import com.lanvelia.step.StepPresenter;
import io.reactivex.functions.Consumer;

/**
 * Hands the step result's data to the presenter's view (a null data as null).
 */
public final class StepInfoConsumer implements Consumer<StepResult> {
    public final StepPresenter presenter;

    public StepInfoConsumer(StepPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StepResult result) {
        EliudLog.d("StepPresenter", "result:" + result);
        // The view is read for each result, so a result that arrives while the view is null is
        // only logged.
        StepContract.View view = this.presenter.view;
        if (view != null) {
            // getData() may be null, and the view then receives null as is.
            view.onStepGot(result.getData());
        }
    }
}
