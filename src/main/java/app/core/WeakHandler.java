/*
 * A Handler that forwards messages on the given looper to a Callback2 held only weakly, so the
 * handler does not keep the callback alive.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    // Weak reference to outer callback
    public WeakReference<Callback2> callback;

    public interface Callback2 {
        void handleResult(Message message);
    }

    public WeakHandler(Looper looper, Callback2 callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback2 cb = callback.get();
        // Messages that arrive after the callback has been collected are dropped.
        if (cb != null && msg != null) {
            cb.handleResult(msg);
        }
    }
}
