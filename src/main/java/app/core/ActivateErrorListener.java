/*
 * RxJava error consumer that logs a warning with the event type and the Throwable, and takes no
 * other action.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed activation upload; the type stays unsent, so it is tried again next time.
 */
public final class ActivateErrorListener implements Consumer<Throwable> {
    public final int eventType;

    public ActivateErrorListener(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public void accept(Throwable throwable) {
        // Only the event type and the Throwable's toString are logged.
        EliudLog.w("ActivateHelper", "头条激活上传 | eventType=" + eventType + " | 上传失败 | " + throwable);
    }
}
