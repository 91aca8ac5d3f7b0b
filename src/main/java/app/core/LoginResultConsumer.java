/*
 * Handles a login response. When the result is ok and carries a non-empty token, it records the
 * success time and saves the user. It then stores the token, creation time, active day, uk and app
 * id through TokenManager and sets uk on ServiceLocator. Finally it calls onSuccess and sends the
 * LOGIN_SUCCESS local broadcast. Any other result, including null, resets the success time to 0
 * and calls onFailure.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lanvelia.data.LoginData;
import com.lanvelia.data.LoginResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.out.UserDataManager;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultConsumer<T> implements Consumer<LoginResult> {
    public final LoginHelper.LoginCallback listener;
    public final Context context;

    @Override
    public final void accept(LoginResult result) {
        EliudLog.d("LoginHelper", "result:" + result);
        // TextUtils.isEmpty treats null and empty alike, so a missing data object or token falls
        // through to the failure path.
        if (result != null && result.isResultOk()) {
            LoginData data = result.getData();
            if (!TextUtils.isEmpty(data != null ? data.getToken() : null)) {
                PackageContextInfo.getInstance().putLong("key_login_succeed_time", System.currentTimeMillis());
                UserDataManager.INSTANCE.saveUser(result.getData());
                TokenManager tokenManager = TokenManager.INSTANCE;
                LoginData loginData = result.getData();
                tokenManager.saveToken(loginData != null ? loginData.getToken() : null);

                tokenManager = TokenManager.INSTANCE;
                loginData = result.getData();
                Long createTime;
                if (loginData != null) {
                    createTime = loginData.getCreateTime();
                } else {
                    createTime = null;
                }
                // A null creation time throws NullPointerException here. By then the success time,
                // user and token are already saved, and no callback has run yet. A null active day
                // does the same below.
                if (createTime == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                tokenManager.saveCreateTime(createTime);

                tokenManager = TokenManager.INSTANCE;
                loginData = result.getData();
                Integer activeDay;
                if (loginData != null) {
                    activeDay = loginData.getActiveDay();
                } else {
                    activeDay = null;
                }
                if (activeDay == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                tokenManager.saveActiveDay(activeDay);

                tokenManager = TokenManager.INSTANCE;
                loginData = result.getData();
                tokenManager.saveUk(loginData != null ? loginData.getUk() : null);

                tokenManager = TokenManager.INSTANCE;
                loginData = result.getData();
                tokenManager.saveAppId(loginData != null ? loginData.getAppId() : null);

                ServiceLocator serviceLocator = ServiceLocator.getInstance();
                loginData = result.getData();
                serviceLocator.setUk(loginData != null ? loginData.getUk() : null);

                loginData = result.getData();
                // Only logs the ab flag, using 0 when data is null.
                EliudLog.d("LoginHelper", "StatUtil: updateLevel " + (loginData != null ? loginData.getAbFlag() : 0));
                // listener and context may each be null, in which case that step is skipped.
                if (listener != null) {
                    listener.onSuccess();
                }
                // LocalBroadcastManager delivers only to receivers registered in this process.
                if (context != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastActions.LOGIN_SUCCESS));
                }
                return;
            }
        }
        EliudLog.w("LoginHelper", "Login Error");
        // A failed login overwrites any earlier success time with 0.
        PackageContextInfo.getInstance().putLong("key_login_succeed_time", 0L);
		if (listener != null) {
			listener.onFailure();
		}
	}

    public LoginResultConsumer(LoginHelper.LoginCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
}
