/*
 * RxJava error consumer that logs the failure under the TaskUtil tag and still calls
 * onMoneyCheckDoubleFinished. The listener is thus told the check ended even when it failed; with
 * a null listener, the handler only logs.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.out.OnMoneyCheckDoubleListener;

import org.json.JSONException;
import io.reactivex.functions.Consumer;

public final class DoubleCheckErrorHandler<T> implements Consumer<Throwable> {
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
