/*
 * Request callback that reads an id from the a_oId field of a JSON response and stores it in
 * PackageContextInfo when it is non-empty. Failures are only logged.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.lanvelia.global.util.http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class TuiaIdCallback implements RequestCallback {
    @Override
    public void failed(String error) {
        Log.d("MoneySplashActivity", "failed error.." + error);
    }

    @Override
    public void success(String response) {
        try {
            // optString does not throw on a missing field; the emptiness check keeps such
            // responses from being stored.
            String oId = new JSONObject(response).optString("a_oId");
            Log.d("MoneySplashActivity", "success tuiaId.." + oId);
            if (!TextUtils.isEmpty(oId)) {
                PackageContextInfo.getInstance().putString("tuiaId", oId);
            }
        } catch (JSONException e) {
            // Malformed JSON escapes unwrapped as the original JSONException. The RuntimeException
            // return type only lets this line use throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails at run time, and the checked exception leaves
        // without a throws clause.
        throw (T) thrown;
    }
}
