/*
 * RxJava consumer that logs a RandomResult and passes it, with the Task captured at construction,
 * to the presenter's view through onRandomTaskGot. The view is read from the presenter on every
 * call, and when it is null the result is only logged.
 */
package app.core;

import com.lanvelia.data.RandomResult;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.task.random.RandomTaskContract;
import com.lanvelia.task.random.RandomTaskPresenter;

import org.json.JSONException;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RandomResultConsumer<T> implements Consumer<RandomResult> {
    public final RandomTaskPresenter presenter;
    public final Task task;

    public RandomResultConsumer(RandomTaskPresenter randomTaskPresenter, Task task) {
        this.presenter = randomTaskPresenter;
        this.task = task;
    }

    @Override
    public final void accept(RandomResult rr) throws JSONException {
        EliudLog.d("TaskPresenter", "result:" + rr);
        RandomTaskContract.View view = this.presenter.view;
        if (view != null) {
            Task t = this.task;
            // rr must be non-null, or the Intrinsics check throws before the view is reached.
            Intrinsics.checkExpressionValueIsNotNull(rr, "rr");
            view.onRandomTaskGot(t, rr);
        }
    }
}
