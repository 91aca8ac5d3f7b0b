/*
 * Builds the tourist login, token refresh and auth login URLs by appending fixed paths to
 * AppConfig.getBaseUrl(). They are evaluated once, when the interface is initialised.
 */
package app.core;

public interface ApiUrls2 {

    /**
     * 游客登录
     */
    String TOURIST_LOGIN_URL = AppConfig.getBaseUrl() + "/xyx_sdk/user/tourist_login";

    /**
     * 刷新token的 url
     */
    String REFRESH_TOKEN_URL = AppConfig.getBaseUrl() + "/xyx_sdk/user/refresh_token";

    /**
     * 认证登录
     */
    String AUTH_LOGIN_URL = AppConfig.getBaseUrl() + "/xyx_sdk/user/auth_login";
}
