package app.core;

import android.text.TextUtils;

import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.out.SdkOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Start-up steps of the money SDK: init (from MoneySdk.init) starts the ad placement loader;
 * MainActivity then sets up the WeChat API, refreshes the A/B config of a logged-in user and
 * sends the tracking records kept from earlier runs.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(MoneyApplication application) {
        SdkOptions options = AdSdkManager2.getInstance().getSdkOptions();
        if (application == null || options == null) {
            return;
        }
        MediationManager.getInstance().init(application, options.getAppKey(), options.getChannel(),
                application.getPackageName(), !options.isMoneyReleaseEnv(), options.isInDebugMode());
    }

    /**
     * The WeChat API that WxMiniProgramLauncher and WXEntryActivity use; without an app id there is none.
     */
    public static void initLibraries() {
        if (TextUtils.isEmpty(Config.wxAppId) || WxMiniProgramLauncher.getInstance().api != null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(MoneyApplication.getInstance(), Config.wxAppId, true);
        api.registerApp(Config.wxAppId);
        WxMiniProgramLauncher.getInstance().api = api;
    }

    public static void initConfig() {
        if (!TextUtils.isEmpty(TokenManager.INSTANCE.getToken())) {
            PresenterRegistry.instance.refresh();
        }
    }

    public static void initTracking() {
        ServiceLocator.getInstance().start(MoneyApplication.getInstance());
    }
}
