/*
 * login builds a JSON body of device ids and app settings and posts it through the ApiService
 * visitor-login call on the shared thread transformer. Success is handled by LoginResultConsumer,
 * which gets the callback and the context; failure is handled inline.
 */
package app.core;

import android.content.Context;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.utils.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Visitor login: sends the device's ids and the app's keys, and hands the result to
 * LoginResultConsumer, which stores the session.
 */
public final class LoginHelper {

    /** Told whether the login succeeded. */
    public interface LoginCallback {
        void onSuccess();

        void onFailure();
    }

    /** The same callback under the name the step screen uses. */
    public interface Callback extends LoginCallback {
    }

    public final void login(Context context, LoginCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("androidId", MachineUtil.getAndroidId(AppContext.getApplication()));
            body.put("imei", MachineUtil.getIMEI());
            body.put("oaid", DeviceUtil.getOaid());
            body.put("appKey", ApiUrls.getAppKey());
            body.put("channel", AppConfig.Companion.getChannel());
        } catch (JSONException e) {
            EliudLog.e("LoginHelper", e);
        }
        RetrofitUtils retrofit = RetrofitUtils.Companion.getInstance();
        ApiService api = retrofit != null ? retrofit.create(ApiService.class) : null;
        // Without a Retrofit instance the method returns without calling either callback method,
        // so the caller gets no answer at all.
        if (api == null) {
            return;
        }
        Observable<com.lanvelia.data.LoginResult> call = api.loginVisitor(
                RequestBody.create(MediaType.get("application/json"), body.toString()));
        call.compose(Transformer.threadTransformer()).subscribe(new LoginResultConsumer<>(callback, context), error -> {
            EliudLog.e("LoginHelper", error);
            // On a request error, the stored login-success time is reset to 0, and onFailure runs
            // if a callback was given.
            PackageContextInfo.getInstance().putLong("key_login_succeed_time", 0L);
            if (callback != null) {
                callback.onFailure();
            }
        });
    }
}
