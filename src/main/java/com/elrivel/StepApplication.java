/*
 * Bootstraps the app process: onCreate records the start time, initializes MoneySdk with fixed
 * keys, version and the build channel, registers a receiver for ongoing-notification actions,
 * reports to GdtReporter on matching channels, starts SdkInitializer and then updates launch
 * counters in preferences. The static instance2 and mainHandler are shared with the rest of the
 * app, and instance2 stays null until onCreate runs. Launch counting and install-version marking
 * happen only in the main process, so other processes of the package still initialize the SDKs but
 * leave those preferences alone.
 */
package com.elrivel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanvelia.global.util.AppUtils;
import com.lanvelia.global.util.DateUtil;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.out.MoneySdk;
import com.lanvelia.out.OngoingNotificationActions;
import com.lanvelia.out.SdkOptions;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.utils.StatAppUtil;
import com.elrivel.receiver.NotificationReceiver;
import com.elrivel.utils.ChannelUtil;

import app.core.GdtReporter;
import app.core.MoneyApplication;
import app.core.MoneySdkCallback;
import app.core.PreferenceStore;
import app.core.PresenterRegistry;
import app.core.SdkInitializer;

public class StepApplication extends MoneyApplication {

    public static StepApplication instance2;

    public BroadcastReceiver notificationReceiver;

    public static StepApplication getInstance2() {
        return instance2;
    }

    /**
     * Created when the class loads and bound to the main looper, so anything posted to it runs on
     * the UI thread, whichever thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void initGdtSdk() {
        String channel = ChannelUtil.getChannelName();
        // Only channel names with the prefix "gdt" report; every other channel skips the call.
        if (channel.startsWith("gdt")) {
            GdtReporter.report(this, "YOUR_GDT_ACTION_SET_ID", "YOUR_GDT_ACTION_SECRET_KEY");
        }
    }

    public final void registerNotificationReceiver() {
        // One receiver instance, held in notificationReceiver, handles all four actions added
        // below.
        notificationReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(OngoingNotificationActions.ACTION_BOX);
        filter.addAction(OngoingNotificationActions.ACTION_RANDOM_COIN);
        filter.addAction(OngoingNotificationActions.ACTION_WELFARE_VOUCHER);
        filter.addAction(OngoingNotificationActions.ACTION_DEFAULT);
        registerReceiver(notificationReceiver, filter);
    }

    public final void updateLaunchStats() {
        String process = AppUtils.getProcessName(this, android.os.Process.myPid());
        // Compares the current process name with the package name; in any other process of the app
        // the whole method does nothing.
        if (getPackageName().equals(process)) {
            // 在主进程
            int count = PreferenceStore.getInstance().getInt("key_app_launch_count", 0);
            // E.g. a stored count of 4 becomes 5; on the first launch the default 0 is read and 1
            // is written.
            count = count + 1;
            PreferenceStore.getInstance().putInt("key_app_launch_count", count);

            // 更新用户安装的版本号
            int version = PreferenceStore.getInstance().getInt("install_version", 0);
            // 0 means the key was never written, so the value is decided once, on the first
            // main-process launch, and kept on later launches.
            if (version == 0) {
                // 判断安装日期是否为今天
                String installTime = MachineUtil.getInstallDate(this);
                DateUtil dateUtil = DateUtil.INSTANCE;
                String currentTime = dateUtil.getYYMMDD(System.currentTimeMillis());
                // Plain string equality: 11 is stored when the install date string matches today's
                // string from getYYMMDD, otherwise 1.
                if (installTime.equals(currentTime)) {
                    // 今天
                    PreferenceStore.getInstance().putInt("install_version", 11);
                } else {
                    PreferenceStore.getInstance().putInt("install_version", 1);
                }
            }

            // 若已经登录了
            if (!TextUtils.isEmpty(TokenManager.INSTANCE.getToken())) {
                PresenterRegistry.instance.refresh();
                PresenterRegistry.instance.sync();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any SDK setup, so code reached from the calls below already gets a
        // non-null result from getInstance2.
        instance2 = this;

        StatAppUtil.getInstance().appStarTime = System.currentTimeMillis();

        String channel = ChannelUtil.getChannelName();

        MoneySdk.init(this, new SdkOptions.Builder()
                .setAppKey("YOUR_MONEY_APP_KEY")
                .setAppKeyInMoneyDebugEnv("YOUR_MONEY_APP_KEY")
                .setTtKey("YOUR_TT_APP_ID")
                .setGdtKey("YOUR_GDT_APP_ID")
                .setBearKey("YOUR_MONEY_APP_KEY")
                .setKuaishouKey("YOUR_KUAISHOU_APP_ID")
                .setChannel(channel)
                .setInDebugMode(false)
                .setMoneyReleaseEnv(true)
                .setShowHeader(true)
                .setIsShowAdInBalance(true)
                .setDefaultHeader(false)
                .setAcVersion("281511621345286")
                .setAppVer(11)
                .setAppVerName("2.1.1")
                .build(), new MoneySdkCallback(this));
        registerNotificationReceiver();
        initGdtSdk();

        SdkInitializer.init(this, ChannelUtil.getChannelName(), true);

        SdkInitializer.start(this);

        updateLaunchStats();

        // Recorded once per onCreate in every process, unlike the main-process-only stats above.
        StatUtil.get().record("app_action");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on real devices this
        // destroy call is not reached.
        MoneySdk.destroy();
    }
}
