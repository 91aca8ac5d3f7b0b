/*
 * Callback contract with success, error and cancel outcomes; onSuccess may throw JSONException.
 */
package app.core;

import org.json.JSONException;

public interface ResultCallback extends EmptyMarker3 {
    void onSuccess(String result) throws JSONException;

    void onError(String data, int code, String message);

    void onCancel(String data);
}
