/*
 * Turns the playback, click, download, install and reward callbacks of one shown ad into numbered
 * statistics reports through StatisticsReporter. Every report carries the same slot, placement,
 * scene, load timing and request details, which are captured when the listener is built. Several
 * callbacks also forward to the Setting's reward listener when one is set. Some also report
 * coin-task events through the owning AdController, for the entity returned by findMatchingEntity.
 * Flags on the VideoAdController and on CoinTaskState keep certain reports to one per controller
 * or task.
 */
package app.core;

import android.content.Context;

import com.pw.player.AdConfig2;
import com.pw.us.Setting;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

/**
 * One instance serves one ad display, and every field is final. The reporting calls read the same
 * fields each time, so all reports from one display share their context values.
 */
public class AdEventListener implements AdListener {
    public final AdController owner;
    public final Context context;
    public final int slotType;
    public final String placementId;
    public final Setting setting;
    public final int adPosition;
    public final int adFormat;
    public final String sessionId;
    /**
     * Supplies loadStart and loadEnd, which every report sends as strings. It also supplies
     * sourceCode and sourceName, which are passed on when the task is submitted after a download.
     */
    public final AdParams3 loadInfo;
    public final AdDetail stats;
    /**
     * Shared with AdController. isShown keeps event 3 to a single report whether it is raised by
     * onPlayPosition or onRewardVerified. running lets only the first click act. taskMap maps each
     * entity to its CoinTask.
     */
    public final CoinTaskState taskState;
    /**
     * Its downloadSent, installSent, progressSent and endSent flags outlive single callbacks. A
     * report guarded by one of them is sent at most once for as long as this controller is used.
     */
    public final VideoAdController adController;

    public AdEventListener(AdController adController, Context context, int slotType, String placementId, Setting setting, int adPosition, int adFormat, String sessionId, AdParams3 loadInfo, AdDetail stats, CoinTaskState taskState, VideoAdController videoAdController)
    {
        this.owner = adController;
        this.context = context;
        this.slotType = slotType;
        this.placementId = placementId;
        this.setting = setting;
        this.adPosition = adPosition;
        this.adFormat = adFormat;
        this.sessionId = sessionId;
        this.loadInfo = loadInfo;
        this.stats = stats;
        this.taskState = taskState;
        this.adController = videoAdController;
    }

    @Override
    public void onShowed()
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        // Sends statistics type 4 before the reward listener is told. The report has already been
        // issued even if the forwarded call fails.
        StatisticsReporter.getInstance().reportAsyncSimple(context, 4, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onShowed();
        }
    }

    @Override
    public void onAction(int i)
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        // Action 1 is sent as 5004 and action 2 as 5006. Any other value is only logged.
        // onPlayerEvent also sends 5006, for the action prefix.
        if (i == 1) {
            StatisticsReporter.getInstance().reportAsyncSimple(context, 5004, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        }
        if (i == 2) {
            StatisticsReporter.getInstance().reportAsyncSimple(context, 5006, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        }
    }

    @Override
    public void onRewardVerified(int i, AdContext adContext)
    {
        StyleAdEntity styleAdEntity;
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        // The AdController's cache is keyed by Setting. An entry means this setting's reward was
        // already handled, so nothing is re-sent. When the cache itself is null, the coin-task
        // events are skipped entirely.
        if (AdController.getSettingAdCache(owner) != null) {
            if (AdController.getSettingAdCache(owner).get(setting) == null) {
                // If playback has not yet passed the event-3 window, event 3 is sent here first.
                // Event 4 therefore always follows an event 3 for the same task state.
                if (!taskState.isShown) {
                    DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
                    taskState.isShown = true;
                    owner.reportAdEvent(3, AdController.findMatchingEntity(owner, taskState, adController), "", taskState);
                }
                DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
                styleAdEntity = AdController.findMatchingEntity(owner, taskState, adController);
                owner.reportAdEvent(4, styleAdEntity, "", taskState);
                // Storing the entity marks the setting as handled. A later verification for the
                // same setting takes the else branch and only logs.
                AdController.getSettingAdCache(owner).put(setting, styleAdEntity);
            }
            else {
                DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
            }
        }
        // Type 3004 depends only on i == 2, not on the cache. It is sent even when the coin-task
        // part was skipped.
        if (i == 2) {
            StatisticsReporter.getInstance().reportAsyncSimple(context, 3004, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        }
    }

    @Override
    public void onDownloadStarted(String str)
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onDownloadStarted(str);
        }
        // Unlike the other download callbacks, this one sends no statistics report, only coin-task
        // event 5.
        StyleAdEntity styleAdEntity = AdController.findMatchingEntity(owner, taskState, adController);
        owner.reportAdEvent(5, styleAdEntity, "", taskState);
    }

    @Override
    public void onDownloadFinished(String str, String str2)
    {
        StyleAdEntity styleAdEntity;
        AdFacade adFacade;
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter.getInstance().reportAsyncSimple(context, 6, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onDownloadFinished(str, str2);
        }
        styleAdEntity = AdController.findMatchingEntity(owner, taskState, adController);
        // The second download string, str2, goes into event 6 as its text.
        owner.reportAdEvent(6, styleAdEntity, str2, taskState);
        adFacade = AdFacade.getInstance();
        // Map.get returns null when the entity has no task, and that null is passed on unchanged
        // to both AdFacade calls.
        CoinTask coinTask = taskState.taskMap.get(styleAdEntity);
        // The request and tracking URLs for this submission come from the controller's ad info,
        // while uploadAdShow below takes them from stats. The entity must be non-null here,
        // because its mUniqueKey is read directly.
        adFacade.submitAdTask(styleAdEntity, coinTask, adController.getAdInfo().getRequestId(), adController.getAdInfo().getShowTrackUrl(), adController.getAdInfo().getClickTrackUrl(), str, str2, 1, 0, loadInfo.sourceCode, loadInfo.sourceName, setting.getPlacementId(), String.valueOf(setting.getAdType()), adPosition, styleAdEntity.mUniqueKey, 3, null);
        AdFacade.getInstance().uploadAdShow(context, slotType, setting.getAdType(), str, stats.getRequestId(), stats.getShowTrackUrl(), stats.getClickTrackUrl(), "", stats.getAdId(), stats.getAppSize(), styleAdEntity, taskState.taskMap.get(styleAdEntity));
    }

    @Override
    public void onClosed()
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onClosed();
        }
    }

    @Override
    public void onProgress(int i)
    {
        // only the quartile marks are reported
        if ((i == 0 || i == 25 || i == 50 || i == 75 || i == 100)) {
            DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode("") + i);
            // Each mark maps to its own code. For example, i = 50 gives 1102 and i = 100 gives
            // 1104. The final 0 is never chosen, because the guard above admits only the five
            // marks.
            StatisticsReporter.getInstance().reportAsyncSimple(context, ((i == 100) ? 1104 : (i == 75) ? 1103 : (i == 50) ? 1102 : (i == 25) ? 1101 : (i == 0) ? 1100 : 0), 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        }
    }

    @Override
    public void onPlayerEvent(String str)
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode("") + str);
        // Prefixes are tested in this order, and the first match wins. The action prefix reports
        // 5006 on every call. The download prefix (5003) and the install prefix (5005) each report
        // once per controller through its flag.
        if (str.startsWith(AdConfig2.actionPrefix)) {
            StatisticsReporter.getInstance().reportAsyncSimple(context, 5006, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        }
        else if (str.startsWith(AdConfig2.downloadPrefix)) {
            if (!adController.downloadSent) {
                StatisticsReporter.getInstance().reportAsyncSimple(context, 5003, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
                adController.downloadSent = true;
            }
        }
        else if (str.startsWith(AdConfig2.installPrefix)) {
            if (!adController.installSent) {
                StatisticsReporter.getInstance().reportAsyncSimple(context, 5005, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
                adController.installSent = true;
            }
        }
    }

    @Override
    public void onInstalled(String str, String str2)
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        // Type 7 is reported first. The listener is then forwarded, and coin-task event 7 is sent
        // with str2.
        StatisticsReporter.getInstance().reportAsyncSimple(context, 7, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onInstalled(str, str2);
        }
        StyleAdEntity styleAdEntity = AdController.findMatchingEntity(owner, taskState, adController);
        owner.reportAdEvent(7, styleAdEntity, str2, taskState);
        RemoteConfig RemoteConfig = UpdateManager.getInstance().getConfigStore();
        // The delay is set in seconds by RemoteConfig and converted to milliseconds. For example,
        // getInstallDelay() = 5 posts the task after 5000 ms. The task receives this listener, the
        // entity and both strings.
        ThreadPools.postDelayed(new AdStatusTask(this, styleAdEntity, str, str2), RemoteConfig.getInstallDelay() * 1000);
    }

    @Override
    public void onVideoComplete()
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onVideoComplete();
        }
    }

    @Override
    public void onPlayPosition(int i)
    {
        RemoteConfig RemoteConfig = UpdateManager.getInstance().getConfigStore();
        long videoEndDelay = RemoteConfig.getVideoEndDelay();
        // A zero or negative configured delay falls back to 10 seconds.
        if (videoEndDelay <= 0) {
            videoEndDelay = 10;
        }
        // fires within the one-second window after the configured number of seconds
        if ((i >= videoEndDelay * 1000) && (i < (1 + videoEndDelay) * 1000)) {
            // With a 10-second delay, any position from 10000 to 10999 ms matches. progressSent
            // makes sure only the first of those ticks reports 3001. A position that jumps past
            // the whole window reports nothing.
            if (!adController.progressSent) {
                DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode("") + i);
                adController.progressSent = true;
                StatisticsReporter.getInstance().reportAsyncSimple(context, 3001, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
            }
            // This isShown check is the same one onRewardVerified uses, so whichever path comes
            // first sends event 3.
            if (!taskState.isShown) {
                DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
                taskState.isShown = true;
                StyleAdEntity StyleAdEntity = AdController.findMatchingEntity(owner, taskState, adController);
                owner.reportAdEvent(3, StyleAdEntity, "", taskState);
            }
        }
    }

    @Override
    public void onStatusEvent()
    {
        StatisticsReporter.getInstance().reportAsyncSimple(context, 9, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
    }

    @Override
    public void onStateChanged(int i)
    {
        // Only state 1 is reported, as 5008. Every other state is ignored.
        if (i == 1) {
            DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
            StatisticsReporter.getInstance().reportAsyncSimple(context, 5008, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        }
    }

    /**
     * Paused, failed and idle downloads produce no report or forwarding.
     */
    @Override
    public void onDownloadPaused() {
    }

    @Override
    public void onClicked()
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        // compareAndSet lets only the first click on this task state send event 8 and mark the
        // download. Statistics type 8 below is sent on every click.
        if (taskState.running.compareAndSet(false, true)) {
            StyleAdEntity styleAdEntity = AdController.findMatchingEntity(owner, taskState, adController);
            owner.reportAdEvent(8, styleAdEntity, "", taskState);
            AdFacade.getInstance().updateDownload(adController.getAdInfo().getDownloadUrl(), 2, 1, null);
        }
        StatisticsReporter.getInstance().reportAsyncSimple(context, 8, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
    }

    @Override
    public void onRewardReport()
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter.getInstance().reportAsyncSimple(context, 3002, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
        // The extra report runs only when the remote config reports blocked and the setting has a
        // non-empty user id. It is executed on ThreadPools.executor, not inline.
        if (UpdateManager.getInstance().getConfigStore().isBlocked() && StringUtils.isNotEmpty(setting.getUserId())) {
            ReportTask2 reportTask2 = new ReportTask2();
            reportTask2.setExtraCode(stats.getExtraCode());
            reportTask2.setSlotType(slotType);
            reportTask2.setPlacementId(setting.getPlacementId());
            reportTask2.setUserId(setting.getUserId());
            reportTask2.setUuid(setting.getUuid());
            reportTask2.executeOnExecutor(ThreadPools.executor, new Void[0]);
        }
    }

    @Override
    public void onVerifyEvent()
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter.getInstance().reportAsyncSimple(context, 3003, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
    }

    @Override
    public void onPlayerAction()
    {
        DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
        StatisticsReporter.getInstance().reportAsyncSimple(context, 5002, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
    }

    @Override
    public void onDownloadFailed() {
    }

    @Override
    public void onPlayEnd()
    {
        // endSent keeps type 5001 to one report per controller, even if the end callback is raised
        // again.
        if (!adController.endSent) {
            DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
            StatisticsReporter.getInstance().reportAsyncSimple(context, 5001, 1, "", slotType, placementId, setting.getPlacementId(), AdController.getSceneCode(owner), AdController.getConfigValue1(owner), AdController.getConfigValue2(owner), AdController.getConfigValue3(owner), 0, setting.getUuid(), String.valueOf(setting.getAdType()), adPosition, adFormat, sessionId, String.valueOf(loadInfo.loadStart), String.valueOf(loadInfo.loadEnd), -1, stats.getExtraCode(), stats.getRequestId(), "");
            adController.endSent = true;
        }
    }

    @Override
    public void onIdle() {
    }
}
