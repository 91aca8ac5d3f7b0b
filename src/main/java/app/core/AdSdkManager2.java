/*
 * Sets up a process-wide ad and task SDK from a single SdkOptions object and keeps that object,
 * the Application and the listeners for later getters. A call to init stores those references in
 * every process, but only the main process goes on to copy flags into AppConfig2, build AdParams2
 * and start the crash reporting, ad network, notification and time-tick pieces. The lock-screen
 * switch lives in SettingsStore, and setLockScreenEnabled registers or unregisters the screen-off
 * receiver against the stored Application. Methods that touch options, such as
 * setSplashBottomView, depend on init having run first.
 */
package app.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.adapter.GdtReceiver;
import com.adapter.KsReceiver;
import com.bun.miitmdid.core.JLibrary;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanvelia.global.util.AppUtils;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.main.BalanceActivity;
import com.lanvelia.out.OnSplashFinishListener;
import com.lanvelia.out.SdkOptions;
import com.lanvelia.out.TaskSdkListener;
import com.lanvelia.utils.MessyUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class AdSdkManager2 {
    /**
     * The Handler is bound to the main Looper, so anything posted through postDelayed runs on the
     * UI thread whatever thread calls it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AdSdkManager2 instance;

    /**
     * The receiver is created once per manager, so setLockScreenEnabled always unregisters and
     * registers this same instance.
     */
    public BroadcastReceiver receiver = new ScreenOffReceiver(this);

    public SdkOptions options;
    public Application application;
    public TaskSdkListener taskListener;
    public OnSplashFinishListener splashFinishListener;

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from each creating one.
     */
    public static AdSdkManager2 getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager2.class) {
                if (instance == null)
                    instance = new AdSdkManager2();
            }
        }
        return instance;
    }

    /**
     * 广告SDK的初始化接口
     *
     * @param application Application
     * @param options     SdkOptions
     * @param listener    TaskSdkListener
     */

    public void init(Application application, SdkOptions options, TaskSdkListener listener) {
        // These references are stored before the process check, so getApplication, getSdkOptions
        // and the listener getters return values in secondary processes too.
        taskListener = listener;
        this.options = options;
        this.application = application;
        AppContext.setApplication(application);
        // Secondary processes stop here, so none of the SDK, receiver or settings setup below runs
        // in them.
        if (!AppHelper.isMainProcess(application)) {
            return;
        }
        // The option flags are copied into AppConfig2 static fields, so later changes to the
        // SdkOptions object are not reflected there.
        AppConfig2.debugMode = options.isInDebugMode();
        AppConfig2.alwaysShowLog = options.isalwaysShowLog();
        AppConfig2.moneyReleaseEnv = options.isMoneyReleaseEnv();
        AppConfig2.acVersion = options.getAcVersion();
        AppConfig2.showHeader = options.isShowHeader();
        AppConfig2.defaultHeader = options.isDefaultHeader();
        AppConfig2.needGuide = options.isNeedGuide();

        // AdParams2 is built from the app key, the network keys, the channel and
        // TokenManager.getUk(), and AppHelper.init then receives it together with the debug flag.
        AdParams2.AdParamsBuilder builder = new AdParams2.AdParamsBuilder();
        builder.setAdCode(options.getAppKey());
        builder.setAdType(options.getTtKey());
        builder.setAdName(options.getGdtKey());
        builder.setAdTitle(options.getBearKey());
        builder.setAdDesc(options.getKuaishouKey());
        builder.setAdExtra(options.getChannel());
        builder.setAdPackage(TokenManager.getUk());
        AdParams2 adParams = builder.build();

        AppHelper.init(application, adParams, this.options.isInDebugMode());

        JLibrary.InitEntry(application);
        //初始化崩溃日志
        initCrashReport(application);
        initTTAd(application);
        GdtReceiver.init(options.getGdtKey());
        KsReceiver.init(application, options.getKuaishouKey(), options.isInDebugMode());
        setupNotification();
        MessyUtil.BACK_PROMPT_SYNC_STEP = true;
        TimeTickReceiver.getInstance().register(application);
        // A lock-screen setting stored earlier is re-applied on start-up; application is already
        // set by this point, so setLockScreenEnabled does register the receiver.
        if (SettingsStore.INSTANCE.isLockScreen()) {
            setLockScreenEnabled(true);
        }
    }

    public Application getApplication() {
        return application;
    }

    public OnSplashFinishListener getSplashFinishListener() {
        return splashFinishListener;
    }

    public SdkOptions getSdkOptions() {
        return options;
    }

    public TaskSdkListener getTaskSdkListener() {
        return taskListener;
    }


    /**
     * Copies the notification-visibility option into SettingsStore; options must already be set,
     * so this runs only after init has stored it.
     */
    public final void setupNotification() {
        boolean notificationShow = options.isShowNotificationInSettings();
        SettingsStore.INSTANCE.setSettingsNotificationShow(notificationShow);
    }

    /**
     * 判断开关 广告是否显示到余额页面
     */
    public boolean isAdInBalance() {
        // Returns false before init, because options is still null then.
        return options != null && options.isShowAdInBalance();
    }

    /**
     * 跳转到 余额页面
     *
     * @param context
     */
    public void openBalanceActivity(Context context) {
        Intent intent = new Intent(context, BalanceActivity.class);
        context.startActivity(intent);
    }

    public void shutdown() {
        AppHelper.startServices();
    }

    /**
     * Bugly is skipped entirely in debug builds, so crash reports come only from non-debug runs.
     */
    public final void initCrashReport(Context context) {
        if (DebugFlags.isDebug()) {
            return;
        }
        String processName = AppUtils.getProcessName(context, android.os.Process.myPid());
        // The default Bugly server is used unless AppConfig2.crashReportServerUrl has been set.
        if (AppConfig2.crashReportServerUrl != null) {
            CrashReport.setServerUrl(AppConfig2.crashReportServerUrl);
        }
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads come from the main process, or from any process whose name could not be read;
        // for example, a ":push" process name turns uploading off.
        strategy.setUploadProcess(processName == null || processName.equals(context.getPackageName()));
        CrashReport.initCrashReport(context.getApplicationContext(), DebugFlags.isDebug() ?
                "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_APP_ID", DebugFlags.isDebug(), strategy);
        Log.d("Bugly", "Bugly init");
    }

    /**
     * Initializes the TT ad SDK and the mini-game SdkInfo, only in the main process; unlike
     * initCrashReport, a null or empty process name skips this work.
     */
    public final void initTTAd(Application context) {
        String processName = AppUtils.getProcessName(context, android.os.Process.myPid());
        if (!TextUtils.isEmpty(processName) && processName.equals(context.getPackageName())) {
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(options.getTtKey())
                            .useTextureView(false)             //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                            .appName(TextUtils.isEmpty(options.getGameAppName()) ? "CM" : options.getGameAppName())
                            .titleBarTheme(1)
                            .allowShowNotify(true)  //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true)  //是否在锁屏场景支持展示广告落地页
                            .debug(DebugFlags.isDebug())               //开关SDK中的log
                            .directDownloadNetworkType(4, 3)       //允许直接下载的网络状态集合
                            .supportMultiProcess(false)         //是否支持多进程, true支持
                            .build());
            GameConfig gameConfig = new GameConfig();
            gameConfig.setAppId("YOUR_CMGAME_APP_ID");
            gameConfig.setAppHost("https://minigame.example");
            gameConfig.setQuitGameConfirmFlag(true);    //设置退出游戏dialog确认提示 开关配置

            GameConfig.TtInfo ttInfo = new GameConfig.TtInfo();
            ttInfo.setRewardVideoId("YOUR_REWARD_VIDEO_ID");
            ttInfo.setExpressInteractionId("YOUR_EXPRESS_INTERACTION_ID"); // 对应interactionAd广告位 PID
            gameConfig.setTtInfo(ttInfo);
            // SdkInfo receives the game config with the TT ad slot IDs and a Glide-based image
            // loader, so it must run after TTAdSdk.init above.
            SdkInfo.init(context, gameConfig, new GlideImageLoader(), DebugFlags.isDebug());
            EliudLog.d("InternalManager", "cmgamesdk, current sdk version : " + SdkInfo.getVersion());
        }
    }


    public void postDelayed(Runnable r, long delayMills) {
        mainHandler.postDelayed(r, delayMills);
    }

    /**
     * Throws NullPointerException if called before init, because options is still null then.
     */
    public void setSplashBottomView(View view) {
        options.setSplashBottomView(view);
    }


    /**
     * 设置闪屏广告底图,需要在sdk init 后使用
     *
     * @param bgDrawableBg
     */
    public void setBgDrawableBg(int bgDrawableBg) {
        options.setBgDrawableBg(bgDrawableBg);
    }

    /**
     * Stores the lock-screen switch and registers the screen-off receiver while it is on.
     */
    public void setLockScreenEnabled(boolean enabled) {
        // The setting is saved even when application is null, and init later re-applies it through
        // the check on SettingsStore.isLockScreen.
        SettingsStore.INSTANCE.setLockScreen(enabled);
        if (application == null) {
            return;
        }
        try {
            // Unregistering first prevents a second registration of the same receiver; the
            // IllegalArgumentException thrown when it was never registered is ignored.
            application.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // first registration
        }
        if (enabled) {
            // Only ACTION_SCREEN_OFF is listened for; the system delivers this broadcast only to
            // receivers registered at runtime.
            application.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }

    public void setSplashFinishListener(OnSplashFinishListener splashFinishListener) {
        this.splashFinishListener = splashFinishListener;
    }

}
