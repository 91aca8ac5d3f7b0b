/*
 * Turns ad lifecycle callbacks for one ad into statistics reports, tracker notifications and
 * forwarded listener calls. Every handler reads the same captured AppWallOptions, the
 * AdSessionManager ids and the Setting. Most handlers send a StatisticsReporter.reportAsync call
 * whose second argument differs by event: 5 from a first click, 3004 from click type 2, 9 from
 * expose, 8 from show, 6 from download finish and 7 from install. When target is a TaskConfig, its
 * tracker lists are notified. When adInfo height is 5, target is cast to CoinTaskState and
 * AdController and AdFacade get matching calls. The installed and autoOpen flags on adInfo are
 * changed here, which makes some steps run only once per adInfo.
 */
package app.core;

import android.content.Context;

import com.pw.bu.splash.SplashListener;
import com.pw.us.Setting;
import com.tmsdk.module.ad.StyleAdEntity;

public class AdEventDispatcher implements AdListener {
    /**
     * Shared, mutable ad state. Its installed and autoOpen flags are set by this dispatcher, so
     * every holder of the same object sees them already set.
     */
    public final AppWallOptions adInfo;
    public final Context context;
    public final AdSessionManager manager;
    /**
     * May be null; each use below is null-checked first.
     */
    public final SplashListener listener;
    /**
     * Either a TaskConfig, which supplies tracker lists, or a CoinTaskState, which the height-5
     * branches use. Precondition: when adInfo height is 5, target is cast to CoinTaskState without
     * a check, so a target of any other type throws ClassCastException there.
     */
    public final Object target;
    /**
     * Supplies the placement id, uuid and ad type for most reports, plus the optional splash and
     * interstitial listeners.
     */
    public final Setting setting;

    public AdEventDispatcher(AdSessionManager adSessionManager, AppWallOptions appWallOptions, Context context, Object obj, Setting setting, SplashListener splashListener) {
        this.manager = adSessionManager;
        this.adInfo = appWallOptions;
        this.context = context;
        this.target = obj;
        this.setting = setting;
        this.listener = splashListener;
    }

    @Override // app.core.AdListener
    public void onAdClicked(int i, Quad quad) {
        // installed acts as a once-only guard. The first click sends report 5 and sets the flag,
        // and later clicks skip that report.
        if (!this.adInfo.installed) {
            this.adInfo.installed = true;
            // The click reports put adInfo's click url, landing url and width in the argument
            // positions where the show, expose, download and install reports pass setting's
            // placement id, uuid and ad type.
            StatisticsReporter.getInstance().reportAsync(this.context, 5, 1, "", this.adInfo.getHeight(), this.adInfo.getTrackUrl(), this.adInfo.getClickUrl(), AdSessionManager.getAppId(this.manager), AdSessionManager.getAppKey(this.manager), AdSessionManager.getChannelId(this.manager), AdSessionManager.getSubChannelId(this.manager), 0, this.adInfo.getLandingUrl(), String.valueOf(this.adInfo.getWidth()), this.adInfo.getRewardAmount(), this.adInfo.getRewardLimit(), this.adInfo.getTag(), "", "", -1, this.adInfo.getAppName(), this.adInfo.getAdId(), "");
        }
        // Runs on every click of type 2, whatever the guard says. For example, a first click with
        // i == 2 sends both 5 and 3004, and a second such click sends only 3004.
        if (i == 2) {
            StatisticsReporter.getInstance().reportAsync(this.context, 3004, 1, "", this.adInfo.getHeight(), this.adInfo.getTrackUrl(), this.adInfo.getClickUrl(), AdSessionManager.getAppId(this.manager), AdSessionManager.getAppKey(this.manager), AdSessionManager.getChannelId(this.manager), AdSessionManager.getSubChannelId(this.manager), 0, this.adInfo.getLandingUrl(), String.valueOf(this.adInfo.getWidth()), this.adInfo.getRewardAmount(), this.adInfo.getRewardLimit(), this.adInfo.getTag(), "", "", -1, this.adInfo.getAppName(), this.adInfo.getAdId(), "");
        }
        Object obj = this.target;
        // Only TaskConfig targets carry click trackers. The tap coordinates in quad go to
        // AdNotifier.notifyClick with false as the last flag.
        if (obj instanceof TaskConfig) {
            AdNotifier.notifyClick(this.context, ((TaskConfig) obj).getClickTrackers(), quad, false);
        }
        if (this.setting.getSplashAdListener() != null) {
            this.setting.getSplashAdListener().onClicked();
        }
    }

    @Override // app.core.AdListener
    public void onAdDismissed() {
        // Dismissal is forwarded as SplashListener.onAdClick, the same call onInstallRequest makes
        // for type 1.
        if (this.listener != null) {
            this.listener.onAdClick();
        }
    }

    /**
     * onAdError and the other empty overrides ignore their events, so nothing is reported or
     * forwarded for them.
     */
    @Override // app.core.AdListener
    public void onAdError(int i) {
    }

    @Override // app.core.AdListener
    public void onAdExposed() {
        // Expose trackers are notified before the report with code 9 is sent.
        Object obj = this.target;
        if (obj instanceof TaskConfig) {
            AdNotifier.notifyTrackers(this.context, ((TaskConfig) obj).getExposeTrackers());
        }
        StatisticsReporter.getInstance().reportAsync(this.context, 9, 1, "", this.adInfo.getHeight(), this.adInfo.getTrackUrl(), this.setting.getPlacementId(), AdSessionManager.getAppId(this.manager), AdSessionManager.getAppKey(this.manager), AdSessionManager.getChannelId(this.manager), AdSessionManager.getSubChannelId(this.manager), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adInfo.getRewardAmount(), this.adInfo.getRewardLimit(), this.adInfo.getTag(), "", "", -1, this.adInfo.getAppName(), this.adInfo.getAdId(), "");
    }

    @Override // app.core.AdListener
    public void onAdPlayed(int i) {
    }

    @Override // app.core.AdListener
    public void onAdReady() {
    }

    @Override // app.core.AdListener
    public void onAdShowed() {
        StatisticsReporter.getInstance().reportAsync(this.context, 8, 1, "", this.adInfo.getHeight(), this.adInfo.getTrackUrl(), this.setting.getPlacementId(), AdSessionManager.getAppId(this.manager), AdSessionManager.getAppKey(this.manager), AdSessionManager.getChannelId(this.manager), AdSessionManager.getSubChannelId(this.manager), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adInfo.getRewardAmount(), this.adInfo.getRewardLimit(), this.adInfo.getTag(), "", "", -1, this.adInfo.getAppName(), this.adInfo.getAdId(), "");
        // For height 5, autoOpen makes this branch run only once per adInfo. The first show looks
        // up the StyleAdEntity for adInfo in the CoinTaskState, reports event 8 to AdController
        // and updates AdFacade's download entry for the app name. The report with code 8 above
        // still goes out on every show.
        if (this.adInfo.getHeight() == 5 && !this.adInfo.autoOpen) {
            DebugLog.logInfoTagged(AdSessionManager.getTag(), XorStringUtil.xorDecode(""));
            this.adInfo.autoOpen = true;
            StyleAdEntity styleAdEntityFindAdEntityByInfo = AdController.getInstance().findAdEntityByInfo((CoinTaskState) this.target, this.adInfo);
            AdController.getInstance().reportAdEvent(8, styleAdEntityFindAdEntityByInfo, "", (CoinTaskState) this.target);
            AdFacade.getInstance().updateDownload(this.adInfo.getAppName(), 2, 1, null);
        }
    }

    @Override // app.core.AdListener
    public void onAdSkip() {
    }

    @Override // app.core.AdListener
    public void onDownloadFinish(String str, String str2) {
        DebugLog.logInfoTagged(AdSessionManager.getTag(), XorStringUtil.xorDecode(""));
        // Download-finish trackers fire first, then report 6, then the interstitial listener.
        Object obj = this.target;
        if (obj instanceof TaskConfig) {
            AdNotifier.notifyTrackers(this.context, ((TaskConfig) obj).getDownloadFinishTrackers());
        }
        StatisticsReporter.getInstance().reportAsync(this.context, 6, 1, "", this.adInfo.getHeight(), this.adInfo.getTrackUrl(), this.setting.getPlacementId(), AdSessionManager.getAppId(this.manager), AdSessionManager.getAppKey(this.manager), AdSessionManager.getChannelId(this.manager), AdSessionManager.getSubChannelId(this.manager), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adInfo.getRewardAmount(), this.adInfo.getRewardLimit(), this.adInfo.getTag(), "", "", -1, this.adInfo.getAppName(), this.adInfo.getAdId(), "");
        if (this.setting.getInterstitialListener() != null) {
            this.setting.getInterstitialListener().onDownloadFinished(str, str2);
        }
        // The entity is looked up once and reused for event 6, for submitAdTask (which gets 1
        // where onInstalled2 passes 2) and for uploadAdShow. Both AdFacade calls read that
        // entity's task from taskMap, and submitAdTask reads mUniqueKey, so the lookup must return
        // a non-null entity.
        if (this.adInfo.getHeight() == 5) {
            StyleAdEntity styleAdEntityFindAdEntityByInfo = AdController.getInstance().findAdEntityByInfo((CoinTaskState) this.target, this.adInfo);
            AdController.getInstance().reportAdEvent(6, styleAdEntityFindAdEntityByInfo, str2, (CoinTaskState) this.target);
            AdFacade.getInstance().submitAdTask(styleAdEntityFindAdEntityByInfo, ((CoinTaskState) this.target).taskMap.get(styleAdEntityFindAdEntityByInfo), this.adInfo.getAdId(), this.adInfo.getIconUrl(), this.adInfo.getDownloadUrl(), str, str2, 1, 0, this.adInfo.getHeight(), this.adInfo.getTrackUrl(), this.setting.getPlacementId(), String.valueOf(this.setting.getAdType()), this.adInfo.getRewardAmount(), styleAdEntityFindAdEntityByInfo.mUniqueKey, 5, null);
            AdFacade.getInstance().uploadAdShow(this.context, this.adInfo.getHeight(), this.setting.getAdType(), str, this.adInfo.getAdId(), this.adInfo.getIconUrl(), this.adInfo.getDownloadUrl(), "", "", this.adInfo.getCategory(), styleAdEntityFindAdEntityByInfo, ((CoinTaskState) this.target).taskMap.get(styleAdEntityFindAdEntityByInfo));
        }
        // Download completion is forwarded as SplashListener.onAdShow.
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override // app.core.AdListener
    public void onAdClose() {
    }

    @Override // app.core.AdListener
    public void onAdEnd() {
    }

    @Override // app.core.AdListener
    public void onDownloadStart(String str) {
        DebugLog.logInfoTagged(AdSessionManager.getTag(), XorStringUtil.xorDecode(""));
        // The order here differs from the other handlers: the interstitial listener first, then
        // AdController event 5, then the TaskConfig trackers. No StatisticsReporter call is made
        // for a download start.
        if (this.setting.getInterstitialListener() != null) {
            this.setting.getInterstitialListener().onDownloadStarted(str);
        }
        if (this.adInfo.getHeight() == 5) {
            StyleAdEntity styleAdEntityFindAdEntityByInfo = AdController.getInstance().findAdEntityByInfo((CoinTaskState) this.target, this.adInfo);
            AdController.getInstance().reportAdEvent(5, styleAdEntityFindAdEntityByInfo, "", (CoinTaskState) this.target);
        }
        Object obj = this.target;
        if (obj instanceof TaskConfig) {
            AdNotifier.notifyTrackers(this.context, ((TaskConfig) obj).getDownloadStartTrackers());
        }
    }

    @Override // app.core.AdListener
    public void onInstallRequest(int i) {
        // Only request type 1 does anything. AdSessionManager handles the install for adInfo, then
        // the splash listener gets onAdClick. Every other value is ignored.
        if (i == 1) {
            AdSessionManager.handleInstallRequest(this.manager, this.context, this.adInfo);
            if (this.listener != null) {
                this.listener.onAdClick();
            }
        }
    }

    @Override // app.core.AdListener
    public void onAdPause() {
    }

    @Override // app.core.AdListener
    public void onInstallStart(String str) {
    }

    @Override // app.core.AdListener
    public void onRewardVerify() {
    }

    @Override // app.core.AdListener
    public void onVideoEnd() {
    }

    @Override // app.core.AdListener
    public void onVideoError(int i) {
    }

    @Override // app.core.AdListener
    public void onVideoStart() {
    }

    @Override // app.core.AdListener
    public void onAdResume() {
    }

    @Override // app.core.AdListener
    public void onInstalled2(String str, String str2) {
        DebugLog.logInfoTagged(AdSessionManager.getTag(), XorStringUtil.xorDecode(""));
        // Install trackers fire before report 7 and before the interstitial listener.
        Object obj = this.target;
        if (obj instanceof TaskConfig) {
            AdNotifier.notifyTrackers(this.context, ((TaskConfig) obj).getInstallTrackers());
        }
        StatisticsReporter.getInstance().reportAsync(this.context, 7, 1, "", this.adInfo.getHeight(), this.adInfo.getTrackUrl(), this.setting.getPlacementId(), AdSessionManager.getAppId(this.manager), AdSessionManager.getAppKey(this.manager), AdSessionManager.getChannelId(this.manager), AdSessionManager.getSubChannelId(this.manager), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.adInfo.getRewardAmount(), this.adInfo.getRewardLimit(), this.adInfo.getTag(), "", "", -1, this.adInfo.getAppName(), this.adInfo.getAdId(), "");
        if (this.setting.getInterstitialListener() != null) {
            this.setting.getInterstitialListener().onInstalled(str, str2);
        }
        // Same height-5 flow as onDownloadFinish, but with event 7 and 2 in place of 1 in
        // submitAdTask, and with no uploadAdShow call.
        if (this.adInfo.getHeight() == 5) {
            StyleAdEntity styleAdEntityFindAdEntityByInfo = AdController.getInstance().findAdEntityByInfo((CoinTaskState) this.target, this.adInfo);
            AdController.getInstance().reportAdEvent(7, styleAdEntityFindAdEntityByInfo, str2, (CoinTaskState) this.target);
            AdFacade.getInstance().submitAdTask(styleAdEntityFindAdEntityByInfo, ((CoinTaskState) this.target).taskMap.get(styleAdEntityFindAdEntityByInfo), this.adInfo.getAdId(), this.adInfo.getIconUrl(), this.adInfo.getDownloadUrl(), str, str2, 2, 0, this.adInfo.getHeight(), this.adInfo.getTrackUrl(), this.setting.getPlacementId(), String.valueOf(this.setting.getAdType()), this.adInfo.getRewardAmount(), styleAdEntityFindAdEntityByInfo.mUniqueKey, 5, null);
        }
        // Install completion is forwarded as SplashListener.onAdSkip.
        if (this.listener != null) {
            this.listener.onAdSkip();
        }
        // The configured delay is multiplied by 1000 before scheduling, so a value of 3 becomes
        // 3000. AdShowReportTask is given this dispatcher.
        ThreadPools.runDelayed(new AdShowReportTask(this), UpdateManager.getInstance().getConfigStore().getInstallCheckDelay() * 1000);
    }
}
