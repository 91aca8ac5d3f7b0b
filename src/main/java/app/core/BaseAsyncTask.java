/*
 * Base class for AsyncTask subclasses. doInBackground delegates to runInBackground and turns any
 * Throwable into a null result, so the result step receives null instead of the task crashing.
 */
package app.core;

import android.os.AsyncTask;

public abstract class BaseAsyncTask<A, B, C> extends AsyncTask<A, B, C> {

    public abstract C runInBackground(A... params);

    @Override
    public C doInBackground(A... params) {
        try {
            return runInBackground(params);
        } catch (Throwable t) {
            return null;
        }
    }

    public static final String keyA = XorStringUtil.xorDecode("");
    public static final String keyB = XorStringUtil.xorDecode("");
    public static final String keyC = XorStringUtil.xorDecode("");
    public static final String keyD = XorStringUtil.xorDecode("");

    /**
     * Single-method callback for a string result; AppwallResponseCallback implements it.
     */
    public interface StringCallback {
        void onResult(String result);
    }
}
