/*
 * Turns video ad callbacks into statistics events and forwards some of them to the reward listener
 * held by Setting. Each reporting callback calls StatisticsReporter.reportAsyncSimple with a fixed
 * event id plus the same context captured in the constructor: ad id, session, placement, uuid,
 * types, placement size, and the ad's package and description. Events that must go out only once
 * are guarded by flags stored on the shared VideoAdController, so they are not resent even if
 * another reporter serves the same controller. When AdLoader6 is in load mode 1, download finish,
 * install and click also update AdFacade.
 */
package app.core;

import android.content.Context;

import com.pw.player.AdConfig2;
import com.pw.us.Setting;

public final class VideoAdEventReporter implements AdListener {
    public final Context context;
    public final int adId;
    public final String sessionId;
    public final Setting setting;
    public final int adType;
    public final int sourceType;
    /**
     * Width and height are sent as strings in every report; mediaId and slotId are used only for
     * AdFacade tasks.
     */
    public final AdParams3 placementParams;
    /**
     * Statistics read this AdDetail, while tracking URLs and AdFacade tasks read the controller's
     * current one; the two match only if the caller passed the controller's own AdDetail.
     */
    public final AdDetail adInfo;
    public final VideoAdController controller;

    /**
     * Only stores its arguments. Every report later dereferences setting, placementParams and
     * adInfo, so none of them may be null.
     */
    public VideoAdEventReporter(Context context, int adId, String sessionId, Setting setting, int adType, int sourceType, AdParams3 placementParams, AdDetail adInfo, VideoAdController controller) {
        this.context = context;
        this.adId = adId;
        this.sessionId = sessionId;
        this.setting = setting;
        this.adType = adType;
        this.sourceType = sourceType;
        this.placementParams = placementParams;
        this.adInfo = adInfo;
        this.controller = controller;
    }

    /**
     * Reports event 4, fires the show tracking URLs, and then tells the reward listener, if one is
     * set, that the ad was shown.
     */
    @Override
    public void onShown() {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter.getInstance().reportAsyncSimple(this.context, 4, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        AdNotifier.trackUrls(this.context, this.controller.getAdInfo().getShowTrackingUrls());
        if (this.setting.getIRewardAdListener() != null) {
            this.setting.getIRewardAdListener().onShowed();
        }
    }

    /**
     * Type 1 reports 5004 and type 2 reports 5006; any other value sends nothing.
     */
    @Override
    public void reportPlayEvent(int eventType) {
        if (eventType == 1) {
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 5004, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        }
        if (eventType == 2) {
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 5006, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        }
    }

    /**
     * Event 3004 is sent only for type 2, but the end tracking URLs are fired for every type, with
     * the quad and a true flag.
     */
    @Override
    public void onEnded(int eventType, Quad quad) {
        if (eventType == 2) {
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 3004, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        }
        AdNotifier.trackUrlsWithEvent(this.context, this.controller.getAdInfo().getEndTrackingUrls(), quad, true);
    }

    /**
     * Only logs and forwards the start to the reward listener; no statistics event is sent.
     */
    @Override
    public void onDownloadStarted2(String adPackageName) {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
        if (this.setting.getIRewardAdListener() != null) {
            this.setting.getIRewardAdListener().onDownloadStarted(adPackageName);
        }
    }

    /**
     * Reports event 6, forwards the result, and in load mode 1 submits an AdFacade task built from
     * the controller's ad text, icon and name with the value 1 where onInstalled3 passes 2.
     */
    @Override
    public void onDownloadFinished2(String adPackageName, String name) {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter.getInstance().reportAsyncSimple(this.context, 6, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        if (this.setting.getIRewardAdListener() != null) {
            this.setting.getIRewardAdListener().onDownloadFinished(adPackageName, name);
        }
        if (AdLoader6.getInstance().getLoadMode() == 1) {
            AdFacade.getInstance().submitAdTask(null, null, this.controller.getAdInfo().getDescription(), this.controller.getAdInfo().getIconUrl(), this.controller.getAdInfo().getAppName(), adPackageName, name, 1, 0, this.placementParams.mediaId, this.placementParams.slotId, this.setting.getPlacementId(), String.valueOf(this.setting.getAdType()), this.adType, "", 3, null);
        }
    }

    /**
     * Forwards the close to the reward listener. VideoAdController.markStopped calls this after
     * setting its stopped flag.
     */
    @Override
    public void onClosed2() {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
        if (this.setting.getIRewardAdListener() != null) {
            this.setting.getIRewardAdListener().onClosed();
        }
    }

    /**
     * Each quartile maps to its own event id, rising by one from 1100 at 0 to 1104 at 100; 75, for
     * example, reports 1103. A value such as 30 is ignored, and a value skipped by the player is
     * never reported.
     */
    @Override
    public void onProgress(int progress) {
        // Only the quartile points are reported
        if (progress == 0 || progress == 25 || progress == 50 || progress == 75 || progress == 100) {
            DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode("") + progress);
            int trackingEventId = progress == 100 ? 1104 : progress == 75 ? 1103 : progress == 50 ? 1102 : progress == 25 ? 1101 : progress == 0 ? 1100 : 0;
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, trackingEventId, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        }
    }

    /**
     * The URL is tested against all three prefixes independently. Play URLs report 5006 on every
     * load, the same id as reportPlayEvent(2). Download and install URLs report 5003 and 5005 only
     * the first time, using the controller flags.
     */
    @Override
    public void onUrlLoaded(String url) {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode("") + url);
        if (url.startsWith(AdConfig2.PLAY_URL_PREFIX)) {
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 5006, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        }
        if (url.startsWith(AdConfig2.DOWNLOAD_URL_PREFIX) && !this.controller.downloadSent) {
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 5003, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
            this.controller.downloadSent = true;
        }
        if (url.startsWith(AdConfig2.INSTALL_URL_PREFIX) && !this.controller.installSent) {
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 5005, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
            this.controller.installSent = true;
        }
    }

    /**
     * Reports event 7, forwards the install, sends ad event 12 through AdNotifier, and in load
     * mode 1 submits an AdFacade task with the value 2.
     */
    @Override
    public void onInstalled3(String adPackageName, String name) {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter.getInstance().reportAsyncSimple(this.context, 7, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        if (this.setting.getIRewardAdListener() != null) {
            this.setting.getIRewardAdListener().onInstalled(adPackageName, name);
        }
        AdNotifier.reportAdEvent(this.context, this.controller.getAdInfo(), 12);
        if (AdLoader6.getInstance().getLoadMode() == 1) {
            AdFacade.getInstance().submitAdTask(null, null, this.controller.getAdInfo().getDescription(), this.controller.getAdInfo().getIconUrl(), this.controller.getAdInfo().getAppName(), adPackageName, name, 2, 0, this.placementParams.mediaId, this.placementParams.slotId, this.setting.getPlacementId(), String.valueOf(this.setting.getAdType()), this.adType, "", 3, null);
        }
    }

    /**
     * Only forwards completion to the reward listener; no statistics event is sent here.
     */
    @Override
    public void onVideoComplete2() {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
        if (this.setting.getIRewardAdListener() != null) {
            this.setting.getIRewardAdListener().onVideoComplete();
        }
    }

    /**
     * Sends 3001 once, on the first call whose time falls from 1000 to 1999. The flag is set
     * before reporting. If calls jump over that window, for example from 900 straight to 2100, the
     * event is never sent.
     */
    @Override
    public void onPlayTime(int currentTime) {
        long tMillis = (long) currentTime;
        if (tMillis >= 1000L && tMillis < 2000 && !this.controller.progressSent) {
            DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode("") + currentTime);
            this.controller.progressSent = true;
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 3001, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        }
    }

    /**
     * Sends ad event 11 and statistics event 9. The reward listener is not called from here.
     */
    @Override
    public void onRewarded() {
        AdNotifier.reportAdEvent(this.context, this.controller.getAdInfo(), 11);
        StatisticsReporter.getInstance().reportAsyncSimple(this.context, 9, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
    }

    /**
     * Only failure code 1 is reported, as 5008; other codes are silently ignored.
     */
    @Override
    public void onPlayFailed(int code) {
        if (code == 1) {
            DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 5008, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        }
    }

    /**
     * Intentionally ignored.
     */
    @Override
    public void onFinished() {}

    /**
     * Reports event 8, and in load mode 1 updates AdFacade's download entry for the controller's
     * package name with the values 2 and 1.
     */
    @Override
    public void onAdClicked() {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter.getInstance().reportAsyncSimple(this.context, 8, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        if (AdLoader6.getInstance().getLoadMode() == 1) {
            AdFacade.getInstance().updateDownload(this.controller.getAdInfo().getPackageName(), 2, 1, null);
        }
    }

    /**
     * Intentionally ignored.
     */
    @Override
    public void onDestroyed() {}

    /**
     * Reports event 3003 each time it is called, with no once-only guard.
     */
    @Override
    public void onCountdown() {
        StatisticsReporter.getInstance().reportAsyncSimple(this.context, 3003, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
    }

    /**
     * Reports event 5002 on every resume, with no once-only guard.
     */
    @Override
    public void onPlayResumed() {
        StatisticsReporter.getInstance().reportAsyncSimple(this.context, 5002, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
    }

    /**
     * Sends 5001 only on the first call, using the controller's endSent flag as the guard.
     */
    @Override
    public void onPlayBegan() {
        if (!this.controller.endSent) {
            DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
            StatisticsReporter.getInstance().reportAsyncSimple(this.context, 5001, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
            this.controller.endSent = true;
        }
    }

    /**
     * Intentionally ignored; the start is reported from onPlayBegan instead.
     */
    @Override
    public void onPlayStarted() {}

    /**
     * Always reports 3002. It also runs a ReportTask2 on the shared executor, but only when the
     * config store enables reward callbacks and the setting has a non-empty user id. The task
     * carries package, ad id, placement, user id and uuid.
     */
    @Override
    public void onAdLoaded() {
        StatisticsReporter.getInstance().reportAsyncSimple(this.context, 3002, 1, "", this.adId, this.sessionId, this.setting.getPlacementId(), AdLoader5.getTrackParamOne(), AdLoader5.getTrackParamTwo(), AdLoader5.getTrackParamThree(), AdLoader5.getTrackParamFour(), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adType, this.sourceType, "", String.valueOf(this.placementParams.width), String.valueOf(this.placementParams.height), -1, this.adInfo.getPackageName(), this.adInfo.getDescription(), "");
        if (UpdateManager.getInstance().getConfigStore().isRewardCallbackEnabled()) {
            if (StringUtils.isNotEmpty(this.setting.getUserId())) {
                ReportTask2 task = new ReportTask2();
                task.setPackageName(this.adInfo.getPackageName());
                task.setAdId(this.adId);
                task.setPlacementId(this.setting.getPlacementId());
                task.setUserId(this.setting.getUserId());
                task.setUuid(this.setting.getUuid());
                task.executeOnExecutor(ThreadPools.EXECUTOR, new Void[0]);
            }
        }
    }
}
