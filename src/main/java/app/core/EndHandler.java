/*
 * Rx Consumer that passes a step result's data to the presenter's view.
 */
package app.core;

import com.lanvelia.data.StepResult;

import io.reactivex.functions.Consumer;

/**
 * Hands the server's step answer of StepPresenterImpl to its listener (when the answer carries steps).
 */
public final class EndHandler implements Consumer<StepResult> {
    public final StepPresenterImpl presenter;

    public EndHandler(StepPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StepResult result) {
        // A failed result, null data or a detached view (null) drops the answer silently.
        if (result.isResultOk() && result.getData() != null && presenter.view != null) {
            presenter.view.onStepGot(result.getData());
        }
    }
}
