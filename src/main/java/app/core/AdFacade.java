/*
 * Singleton that links the app to the tmsdk ad and coin managers and runs most ad work on the
 * shared ThreadPools executor. It orders task lists so that ad type 2 comes first. It passes ad
 * lifecycle events to AdManager and, on app activation, submits the matching coin task through
 * CoinManager. It turns entities into JSON for background report tasks. The serializer and both
 * managers start null and are created the first time a method needs them. Only the reporting,
 * sorting and download methods catch Throwable and log it. The loading and submit methods let
 * scheduling errors reach the caller.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.tmsdk.ManagerCreator;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.SubmitResultItem;

import java.util.ArrayList;
import java.util.List;

public class AdFacade {

    /**
     * 负责处理和封装广告数据
     */

    public static final String TAG = "e.a.dS";

    /**
     * Stays null until uploadAdShow or reportAdEventJson first runs, and is then reused by both.
     */
    public JsonHelper serializer;


    /**
     * Obtained lazily in reportAdEvent and used only there, to submit coin tasks for event type 2.
     */
    public CoinManager coinManager;
    /**
     * Obtained in reportAdEvent, where init() runs once, right after the instance is first
     * fetched.
     */
    public AdManager adManager;

    /**
     * Callback that fetchTasks hands to LocalDataLoadTask.
     */
    public interface AdListListener {

        void onAdsLoaded(List<TaskBuilder> taskBuilders);
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, which happens on the
     * first getInstance call, and JVM class initialization runs that only once.
     */
    private static class InstanceHolder {
        public static AdFacade INSTANCE = new AdFacade();

        public static AdFacade getInstance() {
            return INSTANCE;
        }
    }

    public static AdFacade getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 把广告任务做个排序，类型为2的放在前面
     */

    public List<TaskBuilder> sortByPriority(List<TaskBuilder> dataSource) {
        // Returned as-is for null or empty input, so callers always get a list, never null.
        List<TaskBuilder> returnedResult = new ArrayList<>();
        try {
            if (null == dataSource || dataSource.size() <= 0)
                return returnedResult;

            int size = dataSource.size();
            List<TaskBuilder> innerItems = new ArrayList<>();
            // Stable two-bucket split keeps the input order within each group, e.g. types
            // [1,2,3,2] come out as [2,2,1,3].
            for (int i = 0; i < size; i++) {
                TaskBuilder taskBuilder = dataSource.get(i);
                // If an item or its config is null, the throw is caught below and only the type-2
                // items collected so far are returned.
                if (taskBuilder.getAdConfig().adType == 2)
                    returnedResult.add(taskBuilder);
                else
                    innerItems.add(taskBuilder);
            }

            returnedResult.addAll(innerItems);
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "am sr e: " + e.toString());
        }

        return returnedResult;
    }

    public void uploadAdShow(Context context, int adPage, int adNetId, String adUnitId,
                             String adId, String adPrice, String adEcpm,
                             String interactType, String url4, String url5,
                             StyleAdEntity styleAdEntity, CoinTask coinTask) {
        try {
            if (null == serializer)
                serializer = new JsonHelper();

            // Null entities become empty strings, so the report task always receives two non-null
            // strings.
            String adSourceJson = (null != styleAdEntity) ? serializer.toJson(styleAdEntity) : "";
            String coinTaskJson = (null != coinTask) ? serializer.toJson(coinTask) : "";
            ReportEventTask reportEventTask = new ReportEventTask(null);
            // All setters run before the task is queued, and the task runs asynchronously, so this
            // method returns before the report is sent.
            reportEventTask.setTypes(adPage, adNetId);
            reportEventTask.setParams(adUnitId, adId, adPrice, adEcpm,
                    interactType, url4, url5);
            reportEventTask.setEntities(adSourceJson, coinTaskJson);
            reportEventTask.executeOnExecutor(ThreadPools.executor);
            // The timestamp is stored as soon as the report is queued, whether or not the report
            // later succeeds.
            AppPrefs.setDefaultLong(context, System.currentTimeMillis());
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "am up sh e: " + e.toString());
        }
    }

    public void reportAdEvent(Context context, int eventType, StyleAdEntity styleAdEntity,
                              CoinTask coinTask, String filePath) {

        try {
            DebugLog.logInfoTagged(TAG, "am sh sm, ty = " + eventType);
            // Without an ad entity nothing is reported at all, not even the coin task.
            if (null == styleAdEntity)
                return;
            if (null == adManager) {
                adManager = ManagerCreator.getManager(AdManager.class);
                adManager.init();
            }

            if (null == coinManager)
                coinManager = ManagerCreator.getManager(CoinManager.class);

            //1-安装包，2-打开app，3-展示，4-点击，5-下载开始，6-下载完成
            if (eventType == 1) {
                DebugLog.logInfoTagged(TAG, "am sh install");
                adManager.onAdAppInstall(styleAdEntity);
            }

            if (eventType == 2) {
                DebugLog.logInfoTagged(TAG, "am sh active");
                adManager.onAdAppActive(styleAdEntity);

                // A coin task is submitted only for activation with a non-null task. The account
                // id is the device Android ID and the login key comes from DeviceIdProvider.
                if (null != coinTask) {
                    ArrayList<CoinTask> taskList = new ArrayList<>();
                    taskList.add(coinTask);
                    CoinRequestInfo info = new CoinRequestInfo();
                    info.accountId = DeviceInfo.getAndroidId(context);
                    info.loginKey = DeviceIdProvider.getLoginKey(context);

                    ArrayList<SubmitResultItem> batchTaskResults = new ArrayList<>();
                    Coin coin = new Coin();
                    int submitRet = coinManager.SubmitBatchTask(info, taskList, coin, batchTaskResults);
                    // Return 0 means the batch call itself worked. With a single task sent, the
                    // per-task code is read from the first result item; any other value is logged
                    // as the failure code.
                    if (0 == submitRet) {
                        DebugLog.logInfoTagged(TAG, "am sm code: " + batchTaskResults.get(0).errorCode);
                    } else {
                        DebugLog.logInfoTagged(TAG, "am sm code: " + submitRet);
                    }
                }
            }

            if (eventType == 3) {
                DebugLog.logInfoTagged(TAG, "am sh display");
                adManager.onAdDisplay(styleAdEntity);
            }

            if (eventType == 4) {
                DebugLog.logInfoTagged(TAG, "am sh click");
                adManager.onAdClick(styleAdEntity);
            }

            if (eventType == 5) {
                DebugLog.logInfoTagged(TAG, "am sh dw ld start");
                adManager.onAdAppDownloadStart(styleAdEntity);
            }

            if (eventType == 6) {
                DebugLog.logInfoTagged(TAG, "am sh dw ld succ");
                // A null or empty path is normalised to "" before it is passed to the
                // download-success call.
                if (TextUtils.isEmpty(filePath))
                    filePath = "";
                adManager.onAdAppDownloadSucceed(styleAdEntity, filePath);
            }
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "am sh e: " + e.toString());
        }
    }

    public void reportAdEventJson(Context context, int eventType, String adJson, String coinTaskJson,
                                  String filePath) {
        try {
            if (null == serializer)
                serializer = new JsonHelper();

            // Both JSON strings are required here, even though reportAdEvent itself accepts a null
            // coin task. If either is empty, nothing is reported.
            if (TextUtils.isEmpty(adJson) || TextUtils.isEmpty(coinTaskJson))
                return;

            // Malformed JSON throws into the catch below and the event is dropped with a log line.
            StyleAdEntity styleAdEntity = serializer.fromJson(adJson, StyleAdEntity.class);
            CoinTask coinTask = serializer.fromJson(coinTaskJson, CoinTask.class);
            reportAdEvent(context, eventType, styleAdEntity, coinTask, filePath);
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "am sh2 e: " + e.toString());
        }
    }

    public void fetchTasks(Context context, String adPosValue, AdListListener adListListener) {
        // An empty list is created here and passed to LocalDataLoadTask, which runs on the pool.
        // This method returns at once.
        List<TaskBuilder> resolvedResults = new ArrayList<>();
        ThreadPools.execute(new LocalDataLoadTask(this, context, adPosValue, resolvedResults,
                adListListener));
    }

    interface TaskListListener {

        void onTasksLoaded(List<ItemInfo> result);
    }

    public final void loadPageList(Context context, String adPosValue, TaskListListener taskListListener) {
        RemoteConfig ls = UpdateManager.getInstance().getConfigStore();
        ConfigResponse rsp = UpdateManager.getInstance().getServerStore();
        // Uses the local config's page count, or 5 when no local config exists.
        int pageCount = (ls != null) ? ls.getPageCount() : 5;

        // Results reach taskListListener through NativeLoadCallback, which also holds this facade.
        PageLoadTask pageLoadTask = new PageLoadTask(new NativeLoadCallback(this, taskListListener));
        // The first argument is the server's fourth rate when positive, else 10. Any value of 0 or
        // below falls back to 10.
        pageLoadTask.setParams(
                rsp.getFourthRate() > 0 ? rsp.getFourthRate() : 10,
                0, 0, 0x2, 0x8, adPosValue);
        pageLoadTask.setPageSize(pageCount);
        pageLoadTask.setMode(0x2);
        pageLoadTask.executeOnExecutor(ThreadPools.executor);
    }

    public void submitAdTask(StyleAdEntity styleAdEntity, CoinTask coinTask, String appName,
                             String appVersion, String deviceImei, String clientIp, String imgUrl,
                             int virtualCoin, int rmbCoin, int uid, String adPage,
                             String adCode, String url, int netId, String adPosId, int ret,
                             AdTaskCallbacks.RefreshListener refreshListener) {

        // Every argument is forwarded unchanged to SubmitRunnable on the pool. Unlike the download
        // methods, a scheduling failure here is not caught.
        ThreadPools.execute(new SubmitRunnable(this, appName, appVersion, deviceImei,
                clientIp, imgUrl, virtualCoin, rmbCoin, uid, adPage, adCode, url,
                netId, adPosId, ret, styleAdEntity, coinTask, refreshListener));
    }

    public void runAdTask(AdConfig3 adConfig3, StyleAdEntity styleAdEntity, CoinTask coinTask,
                          AdTaskCallbacks.RefreshListener refreshListener) {
        ThreadPools.execute(new ReportRunnable2(this, adConfig3, styleAdEntity, coinTask, refreshListener));
    }


    public void updateDownload(String url, int totalLength, int cursorCount,
                               AdTaskCallbacks.RefreshListener refreshListener) {
        // The catch covers only errors raised while scheduling. Failures inside UpdateRunnable
        // happen later on a pool thread.
        try {
            ThreadPools.execute(new UpdateRunnable(this, url, totalLength, cursorCount,
                    refreshListener));
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "am ud e: " + e.toString());
        }
    }

    public void deleteDownload(String url, AdTaskCallbacks.RefreshListener refreshListener) {
        try {
            ThreadPools.execute(new DeleteRunnable(this, url, refreshListener));
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "am de e: " + e.toString());
        }
    }

    public void activate(String pkgName, AdTaskCallbacks.ResultListener resultListener) {
        try {
            // The package name and listener go to LoadTask, which runs on the pool. Only
            // scheduling errors are logged here.
            ThreadPools.execute(new LoadTask(this, pkgName, resultListener));
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "am act e: " + e.toString());
        }
    }
}
