/*
 * Handler on a given Looper that forwards each message to a listener held only through a weak
 * reference, so the handler does not keep the listener alive. Once the listener is collected, or
 * when the message is null, handleMessage drops the message. Delivery happens on the looper's
 * thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有监听器的Handler
 */
public class WeakHandler2 extends Handler {
    public final WeakReference<MessageListener> listenerRef;

    public WeakHandler2(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message message) {
        MessageListener listener = listenerRef.get();
        if (listener != null && message != null) {
            listener.onMessage(message);
        }
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
