/*
 * Success consumer of the double-sign request: whatever the result, it only tells the listener
 * that the request finished. With no listener, nothing happens.
 */
package app.core;

import com.lanvelia.out.OnMoneyCheckDoubleListener;

import io.reactivex.functions.Consumer;

/**
 * Tells the listener, if any, that the double-sign request has been answered.
 */
public final class SuccessObserver<T> implements Consumer<T> {
    public final OnMoneyCheckDoubleListener listener;

    public SuccessObserver(OnMoneyCheckDoubleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(T result) throws Exception {
        if (listener != null) {
            listener.onMoneyCheckDoubleFinished();
        }
    }
}
