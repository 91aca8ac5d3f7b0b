/*
 * Consumer that logs each ExStepResult and forwards it to the presenter's view through onStepEx.
 */
package app.core;

import com.lanvelia.data.ExStepResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.step.StepContract;
import com.lanvelia.step.StepPresenter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class StepResultConsumer<T> implements Consumer<ExStepResult> {

    public final StepPresenter presenter;

    public StepResultConsumer(StepPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ExStepResult t) {
        EliudLog.d("StepPresenter", "result:" + t);
        // The view is read at delivery time. If it is null the result is logged and then dropped.
        StepContract.View view = this.presenter.view;
        if (view != null) {
            // The Kotlin check throws when t is null, so onStepEx never receives null.
            Intrinsics.checkExpressionValueIsNotNull(t, "it");
            view.onStepEx(t);
        }
    }

}
