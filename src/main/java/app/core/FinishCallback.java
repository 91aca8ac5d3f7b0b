/*
 * When the double-coin step finishes, reports the task through the presenter held in a shared
 * Kotlin object reference.
 */
package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.task.TaskContract;

import kotlin.jvm.internal.Ref;

public final class FinishCallback implements DoubleCoinHelper.FinishListener {
    public final Ref.ObjectRef presenterRef;
    public final Task task;

    public FinishCallback(Ref.ObjectRef presenterRef, Task task) {
        this.presenterRef = presenterRef;
        this.task = task;
    }

    @Override
    public void onFinish() {
        // The presenter is read from the reference at finish time, not at construction, so a later
        // assignment is seen; while the reference holds null, nothing is reported.
        TaskContract.Presenter presenter = (TaskContract.Presenter) this.presenterRef.element;
        if (presenter != null) {
            TaskContract.Presenter.DefaultImpls.reportTask$default(presenter, this.task, false, 2, null);
        }
    }
}
