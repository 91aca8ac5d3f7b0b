/*
 * Reports one display of a source-type-5 ad the first time it runs. It reads the ad info, target,
 * context, setting and touch coordinates from the owning AdEventDispatcher. The ad info's reported
 * flag is set before any report, so later runs for the same ad do nothing.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;

public class AdShowReportTask implements Runnable {
    public final AdEventDispatcher owner;

    public AdShowReportTask(AdEventDispatcher adEventDispatcher) {
        this.owner = adEventDispatcher;
    }

    @Override
    public void run() {
        // All three conditions must hold. When ads are disabled the flag stays false, so a later
        // run can still report.
        if (this.owner.adInfo.getSourceType() == 5 && !this.owner.adInfo.reported && AdController.getInstance().isAdEnabled(this.owner.context)) {
            this.owner.adInfo.reported = true;
            AdController instance = AdController.getInstance();
            AdEventDispatcher adEventDispatcher = this.owner;
            // Looks up the SDK ad entity matching the target and ad info, used for the event with
            // code 8.
            StyleAdEntity findAdEntityByInfo = instance.findAdEntityByInfo((AdTarget) adEventDispatcher.target, adEventDispatcher.adInfo);
            AdController instance2 = AdController.getInstance();
            AdEventDispatcher adEventDispatcher2 = this.owner;
            instance2.reportAdEvent(8, findAdEntityByInfo, "", (AdTarget) adEventDispatcher2.target);
            StatsReporter instance3 = StatsReporter.getInstance();
            AdEventDispatcher adEventDispatcher3 = this.owner;
            // Stats report with code 8001, position -1 and the ad info's task id.
            instance3.reportAsyncSimple(adEventDispatcher3.context, 8001, 1, "", adEventDispatcher3.adInfo.getSourceType(), this.owner.adInfo.getSourceName(), this.owner.setting.getPlacementId(), AdSessionManager.getDownX(this.owner.manager), AdSessionManager.getDownY(this.owner.manager), AdSessionManager.getUpX(this.owner.manager), AdSessionManager.getUpY(this.owner.manager), 0, this.owner.setting.getUuid(), String.valueOf(this.owner.setting.getAdType()), this.owner.adInfo.getTitle(), this.owner.adInfo.getDisplayStyle(), this.owner.adInfo.getDescription(), "", "", -1, this.owner.adInfo.getTaskId(), this.owner.adInfo.getIconUrl(), "");
            AdFacade.getInstance().updateDownload(this.owner.adInfo.getTaskId(), 2, 1, null);
        }
    }
}
