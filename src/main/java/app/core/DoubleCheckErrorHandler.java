package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.out.OnMoneyCheckDoubleListener;

import org.json.JSONException;

public final class DoubleCheckErrorHandler<T> implements ThrowingConsumer<Throwable> {
    public final OnMoneyCheckDoubleListener listener;

    @Override
    public final void accept(Throwable it) throws JSONException {
        EliudLog.e("TaskUtil", it);
        OnMoneyCheckDoubleListener listener = this.listener;
        if (listener != null) {
            listener.onMoneyCheckDoubleFinished();
        }
    }

    public DoubleCheckErrorHandler(OnMoneyCheckDoubleListener listener) {
        this.listener = listener;
    }
}
