/*
 * Callback for reporting an exception by request type, with an optional message and thread.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 异常拦截器
 */
public interface ExceptionListener {
    void onException(@NonNull RequestType type,
                     @Nullable String message, @Nullable Thread thread);
}
