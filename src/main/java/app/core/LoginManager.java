/*
 * Manages the game account session. It keeps the current UserInfoBean in memory, guarded by lock,
 * and mirrors the token, uid and restore payload into PreferenceStore2 so that the getters can
 * fall back to them. autoLogin picks either auth login, when a restore payload exists, or tourist
 * login. refreshToken runs at most once per day. Every request posts a JSON body built by
 * buildRequestBody, with headers signed by buildHeaders, and passes the reply to a callback that
 * receives this manager.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.cmcm.cmgame.bean.UserInfoBean;
import com.gm.commonlib.gpvm;

import okhttp3.Headers;
import okhttp3.RequestBody;

public class LoginManager {

    /**
     * Guards reads and writes of the userInfo reference.
     */
    public final Object lock = new Object();

    public UserInfoBean userInfo;

    /**
     * Read only by resolveRestorePayLoad, and only when no stored restore payload exists.
     */
    public String tmpRestorePayLoad;

    public static LoginManager getInstance() {
        return LoginManager.InstanceHolder.getInstance();
    }

    public LoginManager() {
        // The native library is loaded when the single instance is created, before buildHeaders
        // computes any signature.
        System.loadLibrary("native-gamesdk");
    }

    public void refreshToken() {
        if (!isLoggedIn()) {
            Log.i("gamesdk_Request", "未登录，不需要刷新token");
            return;
        }
        // The default of 0 means no refresh has been recorded, so the day check below is skipped
        // and a refresh starts.
        long lastTime = PreferenceStore2.getLong("key_last_refresh_token", 0L);

        // 如果一天刷新过了，就不再刷新
        if (lastTime > 0 && ConfigManager.isToday(lastTime)) {
            Log.i("gamesdk_Request", "今天刷新token已完成");
            return;
        }
        Log.i("gamesdk_Request", "开始刷新token");
        performRefreshToken();
    }

    /**
     * Static helpers that forward to instance methods of the given manager.
     */
    public static void setTokenOf(LoginManager loginManager, String token) {
        loginManager.setToken2(token);
    }

    public void clearCaches() {
        GameAccountHelper.clearCaches();
    }

    public String getToken2() {
        // In-memory user info wins. The cached value is used only when no user info has been set
        // in this process.
        if (getUserInfo() != null) {
            return getUserInfo().getToken();
        }
        return PreferenceStore2.getString("key_biz_token_cache", "");
    }

    public static void updateLoginInfoOf(LoginManager loginManager, LoginInfoBean loginInfo) {
        loginManager.updateLoginInfo(loginInfo);
    }

    public static void setRestorePayLoadOf(LoginManager loginManager, String restorePayload) {
        loginManager.setRestorePayLoad2(restorePayload);
    }

    public long getUid2() {
        if (getUserInfo() != null) {
            return getUserInfo().getUid();
        }
        return PreferenceStore2.getLong("key_user_id_cache", 0L);
    }

    /**
     * Logged in means a non-empty token from memory or from the cache. The uid is not checked.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken2());
    }
    public String getRestorePayLoad2() {
        if (getUserInfo() != null) {
            return getUserInfo().getRestorePayLoad();
        }
        return PreferenceStore2.getString("key_restore_payload_cache", "");
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * guarantees that the instance is created exactly once.
     */
    private static final class InstanceHolder {
        public static final LoginManager instance = new LoginManager();

        public static LoginManager getInstance() {
            return instance;
        }
    }

    public final String resolveRestorePayLoad() {
        String payLoad = getRestorePayLoad2();
        Log.i("gamesdk_Request", "getTrulyRestorePayload restorePayLoad: " + payLoad
                + " tmpRestorePayLoad: " + LoginManager.this.tmpRestorePayLoad);
        // The stored payload is returned first. The temporary payload is persisted before it is
        // returned, so later calls find it stored. If both are empty the result is "".
        if (!TextUtils.isEmpty(payLoad)) {
            return payLoad;
        } else if (!TextUtils.isEmpty(LoginManager.this.tmpRestorePayLoad)) {
            LoginManager.setRestorePayLoadOf(LoginManager.this, LoginManager.this.tmpRestorePayLoad);
            return LoginManager.this.tmpRestorePayLoad;
        }
        return "";
    }

    public final void loginAsTourist() {
        Log.d("gamesdk_Request", "get tourist account");
        String url = ApiUrls2.TOURIST_LOGIN_URL;
        // The URL must be non-empty and start with "http:" or "https:". Otherwise the request is
        // skipped and only logged.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http:") || url.startsWith("https:"))) {
            Log.i("gamesdk_Request", "guestLogin error and url: " + url);
            return;
        }
        String bodyStr = buildRequestBody();
        HttpUtil.post(url, buildHeaders(bodyStr), RequestBody.create(HttpUtil.JSON_MEDIA_TYPE, bodyStr), new GuestLoginCallback(this));
    }

    public final void updateLoginInfo(LoginInfoBean loginInfo) {
        synchronized (lock) {
            // loginInfo must be non-null. Data is accepted only when the user info carries a
            // non-empty token.
            UserInfoBean userInfo = loginInfo.getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                Log.i("gamesdk_Request", "updateLoginInfo loginInfo: " + userInfo.getRestorePayLoad());
                setUserInfo(userInfo);
                PreferenceStore2.putString("key_biz_token_cache", userInfo.getToken());
                PreferenceStore2.putLong("key_user_id_cache", userInfo.getUid());
                PreferenceStore2.putString("key_restore_payload_cache", userInfo.getRestorePayLoad());
                PreferenceStore2.putBoolean("key_account_is_login", true);
                // 提示登录回调
                ResultCallback2 ipcCallback = AppContextHolder.getResultCallback();
                // The callback is notified only when a restore payload exists and a callback is
                // registered.
                if (!TextUtils.isEmpty(userInfo.getRestorePayLoad())) {
                    if (ipcCallback != null) {
                        ipcCallback.onRestorePayLoadUpdated(userInfo.getRestorePayLoad());
                    }
                }
                GameAccountHelper.onLoginSuccess();
                return;
            }
            // 当前token为空的时候，说明获取的数据是空的
            Log.e("gamesdk_Request", "更新用户数据，token为空");
            // Reached only when the token is missing. In that case no cache is touched and the
            // login flag is not set.
            new ErrorReporter().report(1, 2, "请求到的数据为空");
        }
    }

    public void autoLogin() {
        // A session that is already logged in is left as it is.
        if (!LoginManager.getInstance().isLoggedIn()) {
            // 如果已经存在召回参数，直接走权限登录流程
            if (!TextUtils.isEmpty(resolveRestorePayLoad())) {
                startAuthLogin();
            } else { // 游客登录
                LoginManager.getInstance().loginAsTourist();
            }
        }
    }

    public final void startAuthLogin() {
        Log.i("gamesdk_Request", "开始AuthLogin");
        String url = ApiUrls2.AUTH_LOGIN_URL;
        if (TextUtils.isEmpty(url) || !(url.startsWith("http:") || url.startsWith("https:"))) {
            Log.i("gamesdk_Request", "performAuthLogin error and url: " + url);
            return;
        }
        String jsonBody = buildRequestBody();
        HttpUtil.post(url, buildHeaders(jsonBody), RequestBody.create(HttpUtil.JSON_MEDIA_TYPE, jsonBody), new AuthLoginCallback(this));
    }

    private void performRefreshToken() {
        String url = ApiUrls2.REFRESH_TOKEN_URL;
        if (TextUtils.isEmpty(url) || !(url.startsWith("http:") || url.startsWith("https:"))) {
            Log.i("gamesdk_Request", "performRefreshToken error and url: " + url);
            return;
        }
        String bodyStr = buildRequestBody();
        HttpUtil.post(url, buildHeaders(bodyStr), RequestBody.create(HttpUtil.JSON_MEDIA_TYPE, bodyStr), new RefreshTokenCallback(this));
    }

    public final String buildRequestBody() {
        RequestParamBuilder commonDataBuilder = new RequestParamBuilder();
        // Wraps the builder's output under a "common" key. For example, X becomes {"common":X}.
        return "{\"common\":" + commonDataBuilder.build() + "}";
    }

    public final Headers buildHeaders(String bodyStr) {
        Headers.Builder builder = new Headers.Builder();
        // The signature is computed from the exact body string and its length, so the body must
        // not change after the headers are built.
        String signature = gpvm.stringFromJNI(bodyStr, bodyStr.length());
        String accessKey = AppContextHolder.getAppId() + ":YOUR_ACCESS_KEY_SECRET";
        builder.add("X-Md5-Secret", signature);
        builder.add("X-Access-Key", accessKey);
        // The timestamp is in whole seconds. For example, 90500 ms becomes "90".
        builder.add("X-Ts", currentTimestamp());
        builder.add("X-Cf-Appid", AppContextHolder.getAppId());
        builder.add("X-Cf-Uid", Long.toString(AppContextHolder.getUid()));

        return builder.build();
    }

    public final String currentTimestamp() {
        return Long.toString(System.currentTimeMillis() / 1000L);
    }

    public final UserInfoBean getUserInfo() {
        synchronized (lock) {
            return userInfo;
        }
    }

    public final void setUserInfo(UserInfoBean userInfoData) {
        synchronized (lock) {
            userInfo = userInfoData;
        }
    }

    public final void setToken2(String token) {
        if (getUserInfo() != null) {
            getUserInfo().setToken(token);
        }
        // The cache is written even when there is no in-memory user info, so getToken2 returns the
        // new token either way.
        PreferenceStore2.putString("key_biz_token_cache", token);
    }

    public final void setRestorePayLoad2(String restorePayLoad) {
        if (getUserInfo() != null) {
            getUserInfo().setRestorePayLoad(restorePayLoad);
        }
        PreferenceStore2.putString("key_restore_payload_cache", restorePayLoad);
    }
}
