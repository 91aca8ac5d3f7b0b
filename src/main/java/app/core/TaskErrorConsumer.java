/*
 * Shared consumer that logs any Throwable it receives under the "TaskPresenter" tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class TaskErrorConsumer<T> implements Consumer<Throwable> {

    public static final TaskErrorConsumer INSTANCE = new TaskErrorConsumer<>();

    @Override
    public final void accept(Throwable it) {
        EliudLog.e("TaskPresenter", it);
    }
}
