/*
 * Chooses between release and test values for the SDK app key and four API base URLs. It reads
 * AppConfig2.isRelease on every call, so each getter reflects the flag at call time.
 */
package app.core;

public class ApiUrls {

    /**
     * The key comes from the SDK options held by the AdSdkManager2 singleton; outside release the
     * debug-environment key is used instead.
     */
    public static String getAppKey() {
        boolean release = AppConfig2.isRelease;
        if (release) {
            return AdSdkManager2.getInstance().getSdkOptions().getAppKey();
        } else {
            return AdSdkManager2.getInstance().getSdkOptions().getAppKeyInMoneyDebugEnv();
        }
    }

    public static String getGameApiBaseUrl() {
        boolean release = AppConfig2.isRelease;
        if (release) {
            return "https://game-api.backend.example";
        }else {
            return "http://test-game-api.backend.example";
        }
    }

    public static String getStepApiBaseUrl(){
        boolean release = AppConfig2.isRelease;
        if (release) {
            return "https://step-api.backend.example";
        }else {
            return "http://test-step-api.backend.example";
        }
    }

    public static String getUmkApiBaseUrl(){
        boolean release = AppConfig2.isRelease;
        if (release) {
            return "https://umk-api.backend.example";
        }else {
            return "http://test-umk-api.backend.example";
        }
    }

    public static String getPartnerApiBaseUrl(){
        boolean release = AppConfig2.isRelease;
        if (release) {
            return "http://cn-api.partner.example";
        }else {
            return "http://uat-api.partner.example";
        }
    }
}
