package app.core;

import com.lanvelia.global.util.EliudLog;

public final class StepErrorLogger<T> implements Consumer<Throwable> {
    public static final StepErrorLogger INSTANCE = new StepErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        EliudLog.e("StepPresenter", it);
    }
}
