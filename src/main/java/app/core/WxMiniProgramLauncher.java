/*
 * Opens a WeChat mini program through the IWXAPI held in api. It does this only when Config holds
 * both an app id and an original id, and when api is non-null. The request path carries the
 * session token, environment, app version, channel and device identifiers, and optionally an app
 * and activity pair.
 */
package app.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.out.MoneySdk;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 启动微信小程序的封装类
 */
public class WxMiniProgramLauncher {
    public IWXAPI api;

    /**
     * The holder class creates the single instance lazily, on the first getInstance call.
     */
    private static class LauncherHolder {
        public static WxMiniProgramLauncher INSTANCE = new WxMiniProgramLauncher();

        public static WxMiniProgramLauncher getInstance() {
            return INSTANCE;
        }
    }

    public WxMiniProgramLauncher() {
    }

    public static WxMiniProgramLauncher getInstance() {
        return LauncherHolder.getInstance();
    }

    @Nullable
    public IWXAPI getApi() {
        return api;
    }

    public void launchMiniProgram(int toWxApp, int activityId) {
        // A missing app id or original id only logs a warning. The launch is skipped.
        if (TextUtils.isEmpty(Config.wxAppId) || TextUtils.isEmpty(Config.wxOriginalId)) {
            Log.w("WxUtil", "wx app_id or original_id is null");
            return;
        }
        if (api==null) {
            Log.w("WxUtil", "wx api is null");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Config.wxOriginalId;

        // Release builds use "production" and type 0. Any other build uses "development" and type
        // 2.
        String env = AdSdkManager2.getInstance().getSdkOptions().isMoneyReleaseEnv() ? "production":"development";
        int  debugType = AdSdkManager2.getInstance().getSdkOptions().isMoneyReleaseEnv() ? 0 : 2;
        req.path =  "pages/index/main" +
                "?token="+ MoneySdk.getToken() +
                "&uk=" + MoneySdk.getUk() +
                "&env=" + env +
                "&appid=YOUR_APP_ID" +
                "&version="+ AdSdkManager2.getInstance().getSdkOptions().getAppVer() +
                "&channel=" + AdSdkManager2.getInstance().getSdkOptions().getChannel()+
                "&imei=" + MachineUtil.getIMEI()+
                "&androidId="+ MachineUtil.getAndroidId(MoneyApplication.getInstance());
        // -1 in either argument leaves both parameters out. For example, (3, 7) appends
        // "&toWxApp=3&activityId=7", while (3, -1) appends nothing.
        if (toWxApp != -1 && activityId != -1) {
            req.path = req.path +"&toWxApp="+toWxApp + "&activityId="+activityId;
        }
        Log.d("WxUtil", "req.path=" + req.path);
        // The mini program type comes from the same release check as env, so the two always agree.
        req.miniprogramType = debugType;

        api.sendReq(req);
    }
}
