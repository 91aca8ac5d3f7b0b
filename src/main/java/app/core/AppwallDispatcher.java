/*
 * Runs the app wall. startAppWall loads the coin counters and the stored show and click times,
 * then opens AppWallActivity with an AdConfig3 built from the Setting. The wall then routes list
 * exposure, clicks and installs back here. Per-package state in adStates goes through three flags
 * in order: putAdState sets flagOne, setClickState sets flagTwo and setAdDownloaded sets
 * flagThree. Each later flag is taken only within two minutes of the timestamp that putAdState
 * stored, and scheduleRefresh needs all three. Show and click times are saved as "key,time;"
 * strings under waw_an and waw_bn, so the once-per-day checks survive restarts.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.pw.us.Setting;
import com.pw.view.AppWallActivity;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分墙广告管理器，负责积分墙的展示、点击、安装流程及事件上报。
 * <p>
 * 单例模式。
 * </p>
 */
public class AppwallDispatcher {

    /**
     * This nested class is only initialised when get is first called. The single dispatcher is
     * therefore created lazily, and class initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        public static AppwallDispatcher INSTANCE = new AppwallDispatcher();

        public static AppwallDispatcher get() {
            return INSTANCE;
        }
    }

    /**
     * 获取积分墙管理器单例
     */
    public static AppwallDispatcher getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The tag that every DebugLog line in this class is written under.
     */
    public static final String TAG = "e.a.vR";

    /**
     * 广告状态集合
     * key = 应用包名
     */
    public HashMap<String, ItemState> adStates;

    /**
     * Written by setReady and read by getReady; no other method in this class reads it.
     */
    public boolean ready = false;

    /**
     * 当前关联的广告项 key
     */
    public String currentPlacement;

    /**
     * Makes reportListExposure report a list only once; reset sets it back to false.
     */
    public boolean listLoaded = false;

    /**
     * Stored by startAppWall. showAdDialog, showRewardDialog and showDialog read the wall colour
     * from it, so they need startAppWall to have run first.
     */
    public Setting setting;

    /**
     * Held softly, so the dispatcher keeps no strong hold on the activity. Each dialog method
     * returns early once the activity has been cleared or was never set.
     */
    public SoftReference<AppWallActivity> activityRef;

    /**
     * 刷新事件接口
     */
    public interface OnRefreshListener {
        /**
         * Called to redraw the wall list; the implementation comes in through onAdClick or
         * handleInstall.
         */
        void onRefresh();
    }

    /**
     * The last callback passed to onAdClick. reset clears it, and getListener exposes it.
     */
    public OnRefreshListener listener;

    /**
     * Sent with every report. initCoinConfig replaces 343 with 399 once the server store answers.
     */
    public int sourceId = 343;

    /**
     * Filled from ConfigResponse.getTotalAmount by initCoinConfig; it stays 0 until then and is
     * sent with every report.
     */
    public int dailyLimit;

    /**
     * Filled from ConfigResponse.getTodayAmount; it stays 0 until initCoinConfig succeeds.
     */
    public int dailyCount;

    /**
     * Filled from ConfigResponse.getRemainingTimes; it stays 0 until initCoinConfig succeeds.
     */
    public int dailyInterval;

    /**
     * Once true, initCoinConfig returns at once, so the counters load at most once per process;
     * reset leaves it untouched.
     */
    public boolean initialized = false;

    /**
     * 记录上次展示的时间
     */
    public HashMap<String, Long> showTimes;

    /**
     * 记录上次点击的时间
     */
    public HashMap<String, Long> clickTimes;

    /**
     * Makes isWithinLimit check clickTimes, and is also passed to AdFacade.updateDownload.
     */
    private static final int ACTION_INSTALL = 2;

    /**
     * 启动积分墙广告容器，展示列表
     *
     * @param context  发起的 Activity
     * @param setting  配置信息
     * @param callback 回调
     */
    public void startAppWall(Activity context, Setting setting, int openCoin, String installCoin, int withdrawCoin, AdLoader6.FallbackCallback callback) {
        // Any failure here is logged and swallowed. onLoaded is reached only when startActivity
        // returned normally.
        try {
            Context appContext = context.getApplicationContext();

            // 初始化
            initCoinConfig(appContext);

            // 加载展示点击统计信息
            restoreRecords(appContext);

            // The cache manager gets the application context and this setting before the wall
            // opens.
            AdCacheManager.getInstance().init(appContext, setting);

            // Stored before the activity starts, so dialogs opened from the wall find the colour.
            this.setting = setting;

            // 构建 AppWallActivity 的展示数据
            AdConfig3 rr = new AdConfig3();

            // The wall config is reported with source type 8, an empty app id and an empty request
            // id.
            rr.sourceType = 8;
            rr.appId = "";
            rr.placementId = setting.getPlacementId();
            rr.adType = String.valueOf(setting.getAdType());
            rr.position = 0;
            rr.requestId = "";

            DebugLog.logInfoTagged(TAG, "aw mng set id = " + setting.getUuid());
            rr.uuid = setting.getUuid();
            rr.openCoin = setting.getAppWallOpenCoin();
            rr.installCoin = setting.getAppWallInstallCoin();
            rr.title = setting.getAppWallTitle();
            rr.backIconResId = setting.getAppWallBackIconResId();
            rr.color = setting.getAppWallColor();
            rr.coinResId = setting.getAppWallCoinResId();
            // reportEvent sends this value as the result code for actions 3, 4, 5, 7, 8 and 9.
            rr.resultCode = -1;

            Intent intent = new Intent(appContext, AppWallActivity.class);

            // AppWallActivity receives the whole config under the "ad_data" extra.
            intent.putExtra("ad_data", rr);
            // Needed because the activity is started from the application context, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            appContext.startActivity(intent);

            // The listener is optional.
            if (null != setting && null != setting.getAppwallListener()) {
                setting.getAppwallListener().onLoaded(setting);
            }
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "ag ld e: " + e.toString());
        }
    }

    /**
     * 安排积分墙广告列表刷新
     *
     * @param context 上下文
     */
    public void scheduleRefresh(Context context) {
        // Without a placement recorded by putAdState there is nothing to refresh.
        if (TextUtils.isEmpty(currentPlacement)) {
            return;
        }

        // flagThree is set before the readiness check, so the check can pass in this same call
        // when flagTwo was set within the two-minute window.
        setAdDownloaded(currentPlacement, true);

        if (isAdReady(currentPlacement)) {
            DebugLog.logInfoTagged(TAG, "aw fill active");

            if (null != adStates && adStates.containsKey(currentPlacement)) {
                final ItemState state = adStates.get(currentPlacement);
                // Example: if 2,500 ms passed since putAdState, the refresh runs after 2,500 ms;
                // if 7,000 ms passed, it runs at once.
                long delay = System.currentTimeMillis() - state.timestamp;
                // 距上次更新不足 6 秒时以已过去的时间作为延迟，否则立即执行
                if (delay >= 6000) {
                    delay = 0;
                }

                // RefreshRunnable gets this dispatcher, the current item state and the caller's
                // context.
                ThreadPools.runDelayed(new RefreshRunnable(this, state, context), delay);
            }
        }
    }

    /**
     * 上报广告事件
     *
     * @param context 积分墙对应的上下文
     * @param action  事件类型
     * @param data    广告数据源
     * @param dpi     附带上报的信息
     */
    public void reportEvent(Context context, int action, AdConfig3 data, String dpi) {
        // A null config reports nothing. So does any action other than 2, 3, 4, 5, 7, 8 or 9.
        if (data == null) {
            return;
        }

        try {
            // Action 2 always sends -2 as the result code; the other actions send data.resultCode.
            if (action == 2) {
                StatisticsReporter.getInstance().reportAsync(context, 2, 1, "", data.sourceType,
                        data.appId, data.placementId, sourceId, dailyLimit, dailyCount, dailyInterval, 0, dpi,
                        data.adType, data.position, 2, data.requestId, "", "", -2, 0, data.packageName, data.reportExtra);
            }

            if (action == 3) {
                StatisticsReporter.getInstance().reportAsync(context, 3, 1, "", data.sourceType,
                        data.appId, data.placementId, sourceId, dailyLimit, dailyCount, dailyInterval, 0, dpi,
                        data.adType, data.position, 2, data.requestId, "", "", data.resultCode, 0, data.packageName, data.reportExtra);
            }

            // 展示上报
            if (action == 4) {
                // A show report first tells the Setting's listener through onShowed.
                if (null != setting && null != setting.getAppwallListener()) {
                    setting.getAppwallListener().onShowed();
                }

                StatisticsReporter.getInstance().reportAsync(context, 4, 1, "", data.sourceType,
                        data.appId, data.placementId, sourceId, dailyLimit, dailyCount, dailyInterval, 0, dpi,
                        data.adType, data.position, 2, data.requestId, "", "", data.resultCode, 0, data.packageName, data.reportExtra);
            }

            if (action == 5) {
                StatisticsReporter.getInstance().reportAsync(context, 5, 1, "", data.sourceType,
                        data.appId, data.placementId, sourceId, dailyLimit, dailyCount, dailyInterval, 0, dpi,
                        data.adType, data.position, 2, data.requestId, "", "", data.resultCode, 0, data.packageName, data.reportExtra);
            }

            if (action == 9) {
                StatisticsReporter.getInstance().reportAsync(context, 9, 1, "", data.sourceType,
                        data.appId, data.placementId, sourceId, dailyLimit, dailyCount, dailyInterval, 0, dpi,
                        data.adType, data.position, 2, data.requestId, "", "", data.resultCode, 0, data.packageName, data.reportExtra);
            }

            if (action == 7) {
                StatisticsReporter.getInstance().reportAsync(context, 7, 1, "", data.sourceType,
                        data.appId, data.placementId, sourceId, dailyLimit, dailyCount, dailyInterval, 0, dpi,
                        data.adType, data.position, 2, data.requestId, "", "", data.resultCode, 0, data.packageName, data.reportExtra);
            }

            // Only the action 8 report carries data.coin; every other action sends 0 in that
            // place.
            if (action == 8) {
                StatisticsReporter.getInstance().reportAsync(context, 8, 1, "", data.sourceType,
                        data.appId, data.placementId, sourceId, dailyLimit, dailyCount, dailyInterval, 0, dpi,
                        data.adType, data.position, 2, data.requestId, "", "", data.resultCode, data.coin, data.packageName, data.reportExtra);
            }

        } catch (Throwable e) {
            // A failing report is only logged; the caller carries on.
            DebugLog.logInfoTagged(TAG, "ag st e: " + e.toString());
        }
    }

    /**
     * 请求该广告的任务数据
     *
     * @param context      上下文
     * @param data         广告数据
     */
    public void loadRewardAd(Context context, AdConfig3 data) {
        if (data != null) {
            // Asks for the task data with the package name as id and action 2;
            // AppwallResponseCallback receives the reply together with this config.
            requestStats(context, data.packageName, 2, new AppwallResponseCallback(this, data));
        }
    }

    /**
     * 处理广告安装，更新下载状态，上报事件并记录相关数据
     *
     * @param context   上下文
     * @param data      广告数据
     * @param task      安装任务
     * @param dpi       附带上报的信息
     * @param callback  刷新回调
     */
    public void handleInstall(Context context, AdConfig3 data, TaskBuilder task, String dpi, OnRefreshListener callback) {
        // 当天已记录过该应用时不再处理
        if (!isWithinLimit(ACTION_INSTALL, data.packageName)) {
            // These steps run only when no click time from today is stored. recordClickTime below
            // stores one, so a second install of the same package on the same day does nothing.
            // The download entry is updated with action 2 and count 1, and UpdateCallback wraps
            // the refresh callback.
            AdFacade.getInstance().updateDownload(data.packageName, ACTION_INSTALL, 1, new UpdateCallback(this, callback));

            // Sends event 2 for the task's style ad and coin task through AdFacade.
            AdFacade.getInstance().reportAdEvent(context, 2, task.getStyleAd(), task.getCoinTask(), "");

            // getInstance() returns this same dispatcher; the click time stored here is what
            // isWithinLimit checks on the next call.
            getInstance().recordClickTime(context, data.packageName);

            // The action 8 report carries the coin amount of the install.
            reportEvent(context, 8, data, dpi);

            // Asks the server for task data once the install has been recorded.
            loadRewardAd(context, data);
        }
    }

    /**
     * 显示应用安装提示的弹窗
     *
     * @param context   上下文
     * @param task      任务构建器
     * @param dpi       附带上报的信息
     * @param callback  刷新回调
     */
    public void showAdDialog(Context context, TaskBuilder task, String dpi, OnRefreshListener callback) {
        // A dialog needs a live wall activity. Nothing is shown if setActivity was never called or
        // the reference was cleared.
        if (null == getActivityRef() || null == getActivityRef().get()) {
            return;
        }

        // The dialog field is shared by all three dialog methods; a popup that is still showing is
        // dismissed before it is replaced.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = WinDialogFactory.createInstallSuccessDialog(AppwallDispatcher.getInstance().getActivityRef().get(), setting.getAppWallColor());

        // The confirm button goes to AppWallClickListener, which gets the task, context, dpi and
        // refresh callback.
        dialog.setConfirmClickListener(new AppWallClickListener(this, task, context, dpi, callback));

        dialog.show();
    }

    /**
     * 记录每个广告项的展示时间
     *
     * @param context     上下文
     * @param appName     应用标识
     */
    public void recordShowTime(Context context, String appName) {
        // Any failure, including a failing write to storage, is swallowed, and the record is lost
        // without notice.
        try
        {
            if (showTimes == null)
            {
                showTimes = new HashMap<>();
            }

            // An entry is replaced only when PermissionHelper.isToday rejects its stored time.
            // Example: a first show at 09:00 and another at 15:00 that isToday both accepts keep
            // 09:00.
            if (showTimes.containsKey(appName))
            {
                boolean acted = PermissionHelper.isToday(showTimes.get(appName));

                if (!acted)
                {
                    showTimes.remove(appName);
                    showTimes.put(appName, System.currentTimeMillis());
                }
            }
            else
            {
                showTimes.put(appName, System.currentTimeMillis());
            }

            // Writes "name,time;" for each entry; for example {"a.b": 1000} becomes "a.b,1000;",
            // the form restoreRecords reads back.
            StringBuilder value = new StringBuilder();

            for (Map.Entry<String, Long> entry : showTimes.entrySet()) {
                value.append(entry.getKey());
                value.append(",");
                value.append(String.valueOf(entry.getValue()));
                value.append(";");
            }

            // The whole map is rewritten under "waw_an" on every call.
            saveValue(context, "waw_an", value.toString());
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * 向服务器请求任务数据
     */
    public final void requestStats(Context context, String adId, int action, ReplaceRules.StringCallback callback)
    {
        // The request runs on ThreadPools.executor, and its result reaches the given callback.
        OpenTaskRequest request = new OpenTaskRequest(callback);
        // Sends the device's Android id, the ad id and the action code.
        request.setParams(DeviceInfo.getAndroidId(context), adId, action);
        request.executeOnExecutor(ThreadPools.executor);
    }

    /**
     * 积分墙列表曝光上报
     *
     * @param context 上下文
     * @param adsList 广告列表
     * @param dpi     附带上报的信息
     */
    public void reportListExposure(Context context, List<TaskBuilder> adsList, String dpi) {
        // Exposure of a list is reported only once, until reset clears listLoaded.
        if (listLoaded) {
            return;
        }

        // A null or empty list leaves listLoaded false, so a later call with items still reports.
        if (null != adsList && adsList.size() > 0) {
            int size = adsList.size();

            DebugLog.logInfoTagged(TAG, "lk ads size = " + size);

            for (int i = 0; i < size; i++) {
                AdConfig3 config = adsList.get(i).getAdConfig();
                // Each item reports action 3 and then action 4. Action 4 also calls onShowed, so
                // the listener hears once per item.
                reportEvent(context, 3, config, dpi);
                reportEvent(context, 4, config, dpi);
            }

            listLoaded = true;
        }
    }

    public void setActivity(AppWallActivity activity) {
        // Every call wraps the activity in a new soft reference, replacing the previous one.
        activityRef = new SoftReference<>(activity);
    }

    /**
     * 广告点击事件入口
     *
     * @param activity 广告列表界面 Activity
     * @param context  上下文
     * @param task     任务构建器
     * @param dpi      附带上报的信息
     * @param tpv      是否上报点击
     * @param callback 刷新回调
     */
    public void onAdClick(AppWallActivity activity, Context context, TaskBuilder task, String dpi, boolean tpv, OnRefreshListener callback) {
        // Failures are logged and swallowed, so a broken click leaves the wall open without
        // feedback.
        try {
            if (null != setting && null != setting.getAppwallListener()) {
                setting.getAppwallListener().onClicked();
            }

            // Stored first so the dialogs opened later in this flow have an activity.
            setActivity(activity);

            // 注册刷新列表接口回调
            this.listener = callback;

            // 初始化积分配置
            initCoinConfig(context);

            // 获取广告数据
            AdConfig3 data = task.getAdConfig();

            // actionType picks the flow. With 0, AdCacheManager handles the ad; with 1, the
            // downloaded file is installed; with any other value, the app is opened if installed
            // and its download is deleted if not.
            if (data.actionType == 0) {
                AdCacheManager.getInstance().handleAd(context, task, callback, true);
            }
            else if (data.actionType == 1) {
                // tpv decides whether the click itself (action 5) is reported.
                if (tpv) {
                    reportEvent(context, 5, data, dpi);
                }

                AdCacheManager.getInstance().clear();

                // Action 9 is reported before the install from data.downloadPath starts.
                reportEvent(context, 9, data, dpi);

                ApkDownloader.getInstance().installDownloaded(context, data.downloadPath, new ActionCallback2(this));

                // Both the task and the refresh callback are registered with
                // PackageReceiverManager.
                PackageReceiverManager.getInstance().addPlugin(task);

                PackageReceiverManager.getInstance().addListener(task, callback);
            }
            else {
                if (tpv) {
                    reportEvent(context, 5, data, dpi);
                }

                AdCacheManager.getInstance().clear();

                // 更新广告状态
                putAdState(data.packageName, task, 1, true);

                // An installed package is launched. If it is not installed, a toast is shown and
                // its download record is deleted through RefreshCallbackAdapter.
                if (DeviceInfo.isPackageInstalled(context, data.packageName)) {
                    PermissionHelper.launchApp(context, data.packageName);
                } else {
                    Toast.makeText(context, "该应用已卸载了", Toast.LENGTH_SHORT).show();

                    AdFacade.getInstance().deleteDownload(data.packageName, new RefreshCallbackAdapter(this, callback));
                }
            }
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "ag he e: " + e.toString());
        }
    }

    /**
     * The popup currently owned by the dispatcher; the next dialog call dismisses it.
     */
    public PopupDialog dialog;

    /**
     * 显示奖励领取弹窗
     *
     * @param data 广告对应的广告数据
     */
    public final void showRewardDialog(AdConfig3 data) {
        // Without a live wall activity no reward dialog is shown.
        if (null == getActivityRef() || null == getActivityRef().get()) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }

        // The finish dialog shows data.coin with data.coinResId as its icon, in the Setting's
        // colour.
        dialog = WinDialogFactory.createFinishDialog(AppwallDispatcher.getInstance().getActivityRef().get(), data.coin, setting.getAppWallColor(), data.coinResId);

        dialog.show();
    }

    /**
     * 更新广告状态
     *
     * @param placementId  广告项 key
     * @param task         任务构建器
     * @param action       行为类型
     * @param acted        状态标记
     */
    public void putAdState(String placementId, TaskBuilder task, int action, boolean acted) {
        // Created lazily, and again after reset has set it to null.
        if (null == adStates) {
            adStates = new HashMap<>();
        }

        // Updated even for an existing entry. scheduleRefresh uses it, and so do the setters when
        // they get an empty id.
        currentPlacement = placementId;

        ItemState state = new ItemState();

        // An existing entry keeps its original task; only a new entry stores the task passed in.
        if (adStates.containsKey(placementId)) {
            state = adStates.get(placementId);
        } else {
            state.state = task;
        }

        // count takes the action value; both flags that the later steps set stay as they were.
        state.count = action;
        state.flagOne = acted;
        // A fresh timestamp restarts the two-minute window for flagTwo and flagThree.
        state.timestamp = System.currentTimeMillis();

        adStates.put(placementId, state);
    }

    /**
     * 设置某个广告的点击状态
     */
    public void setClickState(String placementId, boolean tpv) {
        if (null == adStates) {
            adStates = new HashMap<>();
        }

        // An empty id falls back to the placement that putAdState last recorded.
        if (TextUtils.isEmpty(placementId)) {
            placementId = currentPlacement;
        }

        // With neither an id nor a current placement there is nothing to mark.
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        // Example: putAdState at 0 s and setClickState at 90 s sets flagTwo; a call at 130 s is
        // past 120,000 ms and changes nothing.
        if (adStates.containsKey(placementId) && adStates.get(placementId).flagOne) {
            // 2 分钟缓存时间
            boolean timeout = (System.currentTimeMillis() - adStates.get(placementId).timestamp) >= 2 * 60 * 1000;

            if (!timeout) {
                ItemState state = adStates.get(placementId);
                state.flagTwo = tpv;
                adStates.put(placementId, state);
            }
        }
    }

    /**
     * 设置就绪标记
     *
     * @param ready 标记
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * 判断应用当天是否已有记录
     * @param action      上报行为
     * @param packageName 应用包名
     */
    public boolean isWithinLimit(int action, String packageName)
    {
        // Action 1 checks showTimes and action 2 checks clickTimes; any other action yields false.
        // Both maps are read directly, so restoreRecords or a record method must have created them
        // first.
        boolean shown = action == 1 && showTimes.containsKey(packageName) && PermissionHelper.isToday(showTimes.get(packageName));
        boolean clicked = action == ACTION_INSTALL && clickTimes.containsKey(packageName) && PermissionHelper.isToday(clickTimes.get(packageName));
        return shown || clicked;
    }

    /**
     * 获取广告加载状态
     * @param placementId 广告项 key
     */
    public boolean isAdReady(String placementId)
    {
        // True only when all three flags were set for that placement.
        return !TextUtils.isEmpty(placementId) && null != adStates && adStates.containsKey(placementId)
                && adStates.get(placementId).flagOne &&
                adStates.get(placementId).flagTwo && adStates.get(placementId).flagThree;
    }

    /**
     * 恢复 展示、点击 记录
     *
     * @param context 上下文
     */
    public final void restoreRecords(Context context)
    {
        // A malformed entry, such as one without a comma or a number, throws and is logged.
        // Entries read before it stay. An error among the show records also skips loading the
        // click records.
        try
        {
            if (showTimes == null)
            {
                showTimes = new HashMap<>();
            }

            String value = loadValue(context, "waw_an");

            if (!TextUtils.isEmpty(value))
            {
                // String.split drops trailing empty strings, so "a,1;b,2;" gives ["a,1", "b,2"].
                String[] timeArray = value.split(";");
                int length = timeArray.length;

                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        String tmp = timeArray[i];
                        // The text before the comma becomes the key and the text after it the
                        // time; any further commas are ignored.
                        showTimes.put(tmp.split(",")[0], Long.valueOf(tmp.split(",")[1]));
                    }
                }
            }

            // The click records are rebuilt the same way from "waw_bn".
            if (clickTimes == null)
            {
                clickTimes = new HashMap<>();
            }

            String value1 = loadValue(context, "waw_bn");

            if (!TextUtils.isEmpty(value1))
            {
                String[] timeArray = value1.split(";");
                int length = timeArray.length;

                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        String tmp = timeArray[i];
                        clickTimes.put(tmp.split(",")[0], Long.valueOf(tmp.split(",")[1]));
                    }
                }
            }
        }
        catch (Throwable e)
        {
            DebugLog.logInfoTagged(TAG, "ag ini mp e: " + e.toString());
        }
    }

    /**
     * 记录点击时间
     * @param context     上下文
     * @param packageName 应用包名
     */
    public void recordClickTime(Context context, String packageName)
    {
        // Works like recordShowTime but for clicks, and saves under "waw_bn"; failures are
        // swallowed.
        try
        {
            if (clickTimes == null)
            {
                clickTimes = new HashMap<>();
            }

            // An entry is replaced only when PermissionHelper.isToday rejects the stored time, so
            // the first click that isToday accepts is kept.
            if (clickTimes.containsKey(packageName))
            {
                boolean acted = PermissionHelper.isToday(clickTimes.get(packageName));

                if (!acted)
                {
                    clickTimes.remove(packageName);
                    clickTimes.put(packageName, System.currentTimeMillis());
                }
            }
            else
            {
                clickTimes.put(packageName, System.currentTimeMillis());
            }

            // Serialised as "package,time;" for each entry, which restoreRecords parses back.
            StringBuilder value = new StringBuilder();

            for (Map.Entry<String, Long> entry : clickTimes.entrySet()) {
                value.append(entry.getKey());
                value.append(",");
                value.append(String.valueOf(entry.getValue()));
                value.append(";");
            }

            saveValue(context, "waw_bn", value.toString());
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * 设置某个广告是否已下载
     * @param adId 广告项 key
     */
    public void setAdDownloaded(String adId, boolean state) {
        // Created lazily, like in the other state setters.
        if (null == adStates) {
            adStates = new HashMap<>();
        }

        // An empty id falls back to currentPlacement; with neither set, the call does nothing.
        if (TextUtils.isEmpty(adId)) {
            adId = currentPlacement;
        }

        if (TextUtils.isEmpty(adId)) {
            return;
        }

        // Accepted only after flagTwo, and only within two minutes of putAdState's timestamp.
        // Outside that window flagThree stays as it was.
        if (adStates.containsKey(adId) && adStates.get(adId).flagTwo) {
            boolean timeout = (System.currentTimeMillis() - adStates.get(adId).timestamp) >= 2 * 60 * 1000;

            if (!timeout) {
                ItemState state2 = adStates.get(adId);
                state2.flagThree = state;
                adStates.put(adId, state2);
            }
        }
    }

    public boolean getReady() {
        return ready;
    }

    public SoftReference<AppWallActivity> getActivityRef() {
        return activityRef;
    }

    /**
     * 初始化积分配置数据
     * @param context 上下文
     */
    public final void initCoinConfig(Context context)
    {
        // Failures are swallowed, and initialized stays false, so the next call tries again.
        try
        {
            // 判断是否执行初始化
            if (initialized)
            {
                return;
            }

            // Coin counters come from UpdateManager's server store.
            ConfigResponse response = UpdateManager.getInstance().getServerStore();

            // A null store leaves the defaults and the flag unset, so a later call can still load
            // them.
            if (null != response)
            {
                // Once the store answers, reports use 399 instead of 343.
                sourceId = 399;
                dailyLimit = response.getTotalAmount();
                dailyCount = response.getTodayAmount();
                dailyInterval = response.getRemainingTimes();

                initialized = true;
            }
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * 重置所有数据
     */
    public void reset() {
        // Clears only the per-item state, the listener and the exposure flag. The show and click
        // times, the setting, the activity reference, the dialog and the coin counters stay.
        if (null != adStates) {
            adStates.clear();
        }

        adStates = null;
        currentPlacement = null;
        listener = null;
        listLoaded = false;
    }

    /**
     * 显示安装失败 Dialog
     */
    public final void showDialog()
    {
        // Without a live wall activity no install-failure dialog is shown.
        if (null == getActivityRef() || null == getActivityRef().get()) {
            return;
        }

        if (dialog != null)
        {
            dialog.dismiss();
        }

        // The fail dialog uses the Setting's colour, so setting must have been stored by
        // startAppWall.
        dialog = WinDialogFactory.createInstallFailDialog(AppwallDispatcher.getInstance().getActivityRef().get(), setting.getAppWallColor());
        dialog.show();
    }

    /**
     * Forwards to the given dispatcher's showRewardDialog; the parameter is the dispatcher,
     * despite its name.
     */
    public static void showRewardDialogOf(AppwallDispatcher activity, AdConfig3 data)
    {
        activity.showRewardDialog(data);
    }

    /**
     * Forwards to the given dispatcher's showDialog.
     */
    public static void showDialogOf(AppwallDispatcher activity)
    {
        activity.showDialog();
    }

    /**
     * Record strings are stored through PrefsStore under the given key.
     */
    public static void saveValue(Context context, String key, String value)
    {
        PrefsStore.putString(context, key, value);
    }

    public static Setting getSetting(AppwallDispatcher adDispatcher)
    {
        return adDispatcher.setting;
    }

    public static String getTag()
    {
        return TAG;
    }

    /**
     * Reads back what saveValue stored, for restoreRecords.
     */
    public static String loadValue(Context context, String key)
    {
        return PrefsStore.getString(context, key);
    }

    public static OnRefreshListener getListener(AppwallDispatcher adDispatcher)
    {
        return adDispatcher.listener;
    }
}
