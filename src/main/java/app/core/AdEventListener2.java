/*
 * Turns ad-lifecycle callbacks for one ad, described by adInfo, into the app's statistics,
 * listener and task flows. The result, click, landing, download-finish and install callbacks each
 * send a numbered event through StatisticsReporter, along with the owner's config values. Several
 * callbacks also forward to the interstitial listener held by setting, and when target is a
 * TaskConfig they notify that task's item list for the stage. When adInfo.getHeight() is 5, target
 * must be a CoinTaskState; the ad entity found for it is reported to AdController and, on download
 * finish and install, submitted to AdFacade.
 */
package app.core;

import android.content.Context;

import com.pw.us.Setting;
import com.tmsdk.module.ad.StyleAdEntity;

import java.lang.ref.WeakReference;

public class AdEventListener2 implements AdListener {
    /**
     * Held weakly so this listener does not keep the download callback alive; each use calls get()
     * and checks for null before calling it.
     */
    public final WeakReference callbackRef;
    public final InterstitialManager owner;
    public final Context context;
    /**
     * The runtime type picks the branches: a TaskConfig enables item notifications, and a
     * CoinTaskState is required whenever adInfo.getHeight() is 5, because those branches cast
     * without checking.
     */
    public final Object target;
    public final Setting setting;
    /**
     * Mutable. The installed and autoOpen flags on it are set here so the first-result report and
     * the landing-page download step run once per adInfo.
     */
    public final AppWallOptions adInfo;

    public AdEventListener2(InterstitialManager owner, AppWallOptions adInfo, Context context, Object target, Setting setting, WeakReference callbackRef) {
        this.owner = owner;
        this.adInfo = adInfo;
        this.context = context;
        this.target = target;
        this.setting = setting;
        this.callbackRef = callbackRef;
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdError(int errorCode) {

    }

    @Override
    public void onAdResult(int errorCode, Quad quad) {
        // The installed flag limits the event-5 report to the first onAdResult for this adInfo.
        // The flag is never cleared here, so later results skip this block.
        if (!adInfo.installed) {
            adInfo.installed = true;
            String adTypeStr = "";
            StatisticsReporter.getInstance().reportAsyncSimple(context, 5, 1, adTypeStr, adInfo.getHeight(), adInfo.getTrackUrl(),
                    adInfo.getClickUrl(), InterstitialManager.getConfigVersion(owner),
                    InterstitialManager.getCfgInterval(owner), InterstitialManager.getCfgRetry(owner), InterstitialManager.getCfgLimit(owner), 0,
                    adInfo.getLandingUrl(), String.valueOf(adInfo.getWidth()), adInfo.getRewardAmount(), adInfo.getRewardLimit(), adInfo.getTag(), "", "", -1,
                    adInfo.getAppName(), adInfo.getAdId(), adInfo.getChannel());
        }

        // This check is independent of the one above. A result with errorCode 2 also sends event
        // 3004, so a first result with code 2 sends both reports.
        if (errorCode == 2) {
            String adTypeStr = "";
            StatisticsReporter.getInstance().reportAsyncSimple(context, 3004, 1, adTypeStr,
                    adInfo.getHeight(), adInfo.getTrackUrl(), adInfo.getClickUrl(),
                    InterstitialManager.getConfigVersion(owner), InterstitialManager.getCfgInterval(owner), InterstitialManager.getCfgRetry(owner),
                    InterstitialManager.getCfgLimit(owner), 0, adInfo.getLandingUrl(), String.valueOf(adInfo.getWidth()),
                    adInfo.getRewardAmount(), adInfo.getRewardLimit(), adInfo.getTag(), "", "",
                    -1, adInfo.getAppName(), adInfo.getAdId(), adInfo.getChannel());
        }
        // Only this path passes quad and true; the other stages pass just the item list.
        if (target instanceof TaskConfig) {
            AdNotifier.notifyAds(context, ((TaskConfig) target).getItemsB(), quad, true);
        }
    }

    @Override
    public void onDownloadStarted4(String uniqueKey) {
        DebugLog.logInfoTagged(InterstitialManager.getLogTag(), XorStringUtil.xorDecode(""));
        if (setting.getInterstitialListener() != null) {
            setting.getInterstitialListener().onDownloadStarted(uniqueKey);
        }
        // The cast throws ClassCastException if an ad whose height is 5 was given a target of
        // another type.
        if (adInfo.getHeight() == 5) {
            CoinTaskState taskState = (CoinTaskState) target;
            StyleAdEntity adEntity = AdController.getInstance().findAdEntityByInfo(taskState, adInfo);
            // Reports event 5 with an empty key; the finish path passes uniqueKey in this position
            // instead.
            AdController.getInstance().reportAdEvent(5, adEntity, "", taskState);
        }

        if (target instanceof TaskConfig) {
            AdNotifier.notifyAds(context, ((TaskConfig) target).getItemsE());
        }
    }

    @Override
    public void onDownloadFinished4(String type, String uniqueKey) {
        DebugLog.logInfoTagged(InterstitialManager.getLogTag(), XorStringUtil.xorDecode(""));
        if (target instanceof TaskConfig) {
            AdNotifier.notifyAds(context, ((TaskConfig) target).getItemsF());
        }
        String adTypeStr = "";
        // Compared with onAdResult, the report puts the placement id where the click URL was,
        // setting's uuid where the landing URL was, and setting's ad type where the width was.
        StatisticsReporter.getInstance().reportAsyncSimple(context,
                6, 1, adTypeStr, adInfo.getHeight(), adInfo.getTrackUrl(), setting.getPlacementId(),
                InterstitialManager.getConfigVersion(owner), InterstitialManager.getCfgInterval(owner), InterstitialManager.getCfgRetry(owner),
                InterstitialManager.getCfgLimit(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()),
                adInfo.getRewardAmount(), adInfo.getRewardLimit(), adInfo.getTag(), "", "", -1,
                adInfo.getAppName(), adInfo.getAdId(), adInfo.getChannel());


        if (setting.getInterstitialListener() != null) {
            setting.getInterstitialListener().onDownloadFinished(type, uniqueKey);
        }

        // 前置广告上报下载完成
        if (adInfo.getHeight() == 5) {
            CoinTaskState taskState = (CoinTaskState) target;
            StyleAdEntity adEntity = AdController.getInstance().findAdEntityByInfo(taskState, adInfo);
            AdController.getInstance().reportAdEvent(6, adEntity, uniqueKey, taskState);

            // Requires findAdEntityByInfo to return a non-null entity, because mUniqueKey is read
            // from it. Passes type and uniqueKey with a status of 1; the install path passes
            // packageName and appName with 2.
            AdFacade.getInstance().submitAdTask(adEntity, taskState.taskMap.get(adEntity), adInfo.getAdId(), adInfo.getIconUrl(), adInfo.getDownloadUrl(), type, uniqueKey,
                    1, 0, adInfo.getHeight(), adInfo.getTrackUrl(),
                    setting.getPlacementId(), String.valueOf(setting.getAdType()),
                    adInfo.getRewardAmount(), adEntity.mUniqueKey, 2, null);
            // Uses the same entity and taskMap lookup as the submission just above.
            AdFacade.getInstance().uploadAdShow(context, adInfo.getHeight(), setting.getAdType(), type, adInfo.getAdId(),
                    adInfo.getIconUrl(), adInfo.getDownloadUrl(), "", "", adInfo.getCategory(),
                    adEntity, taskState.taskMap.get(adEntity));
        }

        // The weak callback is notified last, after every report and the front-ad submission.
        InterstitialManager.DownloadCallback callback = (InterstitialManager.DownloadCallback) callbackRef.get();
        if (null != callback) {
            callback.onDownloadFinished();
        }
    }

    @Override
    public void onAdDismissed(String pkgName) {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdProgress(int percent) {

    }

    @Override
    public void onAdCompleted() {

    }

    @Override
    public void onAdStateChanged(int downloadStatus) {

    }

    //插屏点击回调
    @Override
    public void onAdClicked() {
        // Clicks notify items C; the other stages use B for the result, E for download start, F
        // for download finish and D for install.
        if (target instanceof TaskConfig) {
            AdNotifier.notifyAds(context, ((TaskConfig) target).getItemsC());
        }

        // 插屏点击事件上报
        StatisticsReporter.getInstance().reportAsyncSimple(context,
                9, 1, "", adInfo.getHeight(), adInfo.getTrackUrl(),
                setting.getPlacementId(), InterstitialManager.getConfigVersion(owner), InterstitialManager.getCfgInterval(owner),
                InterstitialManager.getCfgRetry(owner), InterstitialManager.getCfgLimit(owner), 0, setting.getUuid(),
                String.valueOf(setting.getAdType()), adInfo.getRewardAmount(), adInfo.getRewardLimit(),
                adInfo.getTag(), "", "", -1, adInfo.getAppName(),
                adInfo.getAdId(), adInfo.getChannel());
    }

    @Override
    public void onAdAction(int action) {
        // Only action 1 is handled. It reports the close through owner, then calls
        // onDownloadStarted on the callback, the same method onAdClose calls.
        if (action == 1) {
            owner.reportAdClosed(context, adInfo);

            InterstitialManager.DownloadCallback callback = (InterstitialManager.DownloadCallback) callbackRef.get();
            if (null != callback) {
                callback.onDownloadStarted();
            }
        }
    }

    @Override
    public void onAdReward() {
    }

    @Override
    public void onAdLanded() {
        // 着陆页回调上报
        StatisticsReporter.getInstance().reportAsyncSimple(context,
                8, 1, "", adInfo.getHeight(), adInfo.getTrackUrl(),
                setting.getPlacementId(), InterstitialManager.getConfigVersion(owner), InterstitialManager.getCfgInterval(owner),
                InterstitialManager.getCfgRetry(owner), InterstitialManager.getCfgLimit(owner), 0, setting.getUuid(),
                String.valueOf(setting.getAdType()), adInfo.getRewardAmount(), adInfo.getRewardLimit(),
                adInfo.getTag(), "", "", -1, adInfo.getAppName(),
                adInfo.getAdId(), adInfo.getChannel());


        // 前置广告落地页回调 进入下载流程
        if (adInfo.getHeight() == 5 && !adInfo.autoOpen) {
            // autoOpen is set before the reports, so repeated landing callbacks for the same
            // adInfo enter this block only once.
            DebugLog.logInfoTagged(InterstitialManager.getLogTag(), XorStringUtil.xorDecode(""));
            adInfo.autoOpen = true;

            CoinTaskState taskState = (CoinTaskState) target;
            StyleAdEntity adEntity = AdController.getInstance().findAdEntityByInfo(taskState, adInfo);
            AdController.getInstance().reportAdEvent(8, adEntity, "", taskState);
            AdFacade.getInstance().updateDownload(adInfo.getAppName(), 2, 1, null);
        }
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdHide() {
    }

    @Override
    public void onAdSkip() {

    }

    @Override
    public void onAdPause() {

    }

    @Override
    public void onAdResume() {

    }

    @Override
    public void onAdClose() {
        // Close calls onDownloadStarted rather than a close-specific method, matching onAdAction
        // with action 1.
        InterstitialManager.DownloadCallback callback = (InterstitialManager.DownloadCallback) callbackRef.get();
        if (null != callback) {
            callback.onDownloadStarted();
        }
    }

    @Override
    public void onInstalled5(String packageName, String appName) {
        DebugLog.logInfoTagged(InterstitialManager.getLogTag(), XorStringUtil.xorDecode(""));
        if (target instanceof TaskConfig) {
            AdNotifier.notifyAds(context, ((TaskConfig) target).getItemsD());
        }

        // 安装成功
        StatisticsReporter.getInstance().reportAsyncSimple(context,
                7, 1, "", adInfo.getHeight(), adInfo.getTrackUrl(),
                setting.getPlacementId(), InterstitialManager.getConfigVersion(owner), InterstitialManager.getCfgInterval(owner),
                InterstitialManager.getCfgRetry(owner), InterstitialManager.getCfgLimit(owner), 0, setting.getUuid(),
                String.valueOf(setting.getAdType()), adInfo.getRewardAmount(), adInfo.getRewardLimit(),
                adInfo.getTag(), "", "", -1, adInfo.getAppName(),
                adInfo.getAdId(), adInfo.getChannel());

        if (setting.getInterstitialListener() != null) {
            setting.getInterstitialListener().onInstalled(packageName, appName);
        }
        // 前置广告安装完成上报
        if (adInfo.getHeight() == 5) {
            CoinTaskState taskState = (CoinTaskState) target;
            StyleAdEntity adEntity = AdController.getInstance().findAdEntityByInfo(taskState, adInfo);
            AdController.getInstance().reportAdEvent(7, adEntity, appName, taskState);
            // Submits with status 2 and the installed packageName and appName, where the finish
            // path used 1, type and uniqueKey.
            AdFacade.getInstance().submitAdTask(adEntity, taskState.taskMap.get(adEntity), adInfo.getAdId(), adInfo.getIconUrl(),
                    adInfo.getDownloadUrl(), packageName, appName, 2, 0,
                    adInfo.getHeight(), adInfo.getTrackUrl(), setting.getPlacementId(),
                    String.valueOf(setting.getAdType()), adInfo.getRewardAmount(), adEntity.mUniqueKey, 2,
                    null);
        }

        InterstitialManager.DownloadCallback callback = (InterstitialManager.DownloadCallback) callbackRef.get();
        if (null != callback) {
            callback.onInstalled();
        }

        // After install, a ShowAdTask wrapping this listener is scheduled. The delay passed is
        // getDelaySeconds() times 1000, so 30 gives 30000.
        RemoteConfig ls = UpdateManager.getInstance().getConfigStore();
        ThreadPools.schedule(new ShowAdTask(this), ls.getDelaySeconds()*1000);
    }
}
