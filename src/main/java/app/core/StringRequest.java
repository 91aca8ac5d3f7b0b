/*
 * Request whose response body is decoded into a String using the charset named in the response
 * headers. The listener is read and cleared only under the lock, so cancel and deliverResponse see
 * one consistent value. deliverResponse copies the listener under the lock and calls it outside
 * the lock, so after cancel nothing is delivered.
 */
package app.core;

import android.support.annotation.GuardedBy;
import android.support.annotation.Nullable;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BaseRequest<String> {

    public final Object lock = new Object();

    @GuardedBy("mLock")
    @Nullable
    public RequestResult.Listener<String> listener;

    public StringRequest(int method, String url,
                         @Nullable RequestResult.Listener<String> listener) {
        super(method, url, listener);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(RequestResult<String> response) {
        RequestResult.Listener<String> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResult(response);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public RequestResult<String> parseNetworkResponse(RawResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If the header charset is not supported, the platform's default charset is used
            // instead.
            parsed = new String(response.data);
        }
        return RequestResult.success(parsed, HeaderParser.parseCacheHeaders(response));
    }
}
