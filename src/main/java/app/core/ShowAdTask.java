/*
 * Runnable that reports one ad event for the owner's ad. It runs only when the ad's state is 5,
 * the ad is not yet reported, and SplashDispatcher has ads enabled for the context. It then sends
 * event 8 through SplashDispatcher, a statistics record 8001 carrying the placement and the
 * interstitial config values, and a download update for the ad's package.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;

public class ShowAdTask implements Runnable {
    public final AdEventListener2 owner;

    public ShowAdTask(AdEventListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.adInfo.getState() == 5 && !this.owner.adInfo.reported) {
            if (SplashDispatcher.getInstance().isAdEnabled(this.owner.context)) {
                // The flag is set before reporting, so a later run of this task finds it set and
                // sends nothing.
                this.owner.adInfo.reported = true;
                StyleAdEntity entity = SplashDispatcher.getInstance().toAdDetail((CoinTaskState) this.owner.target, this.owner.adInfo);
                SplashDispatcher.getInstance().reportAdEvent(8, entity, "", (CoinTaskState) this.owner.target);
                StatisticsReporter.getInstance().reportAsyncSimple(this.owner.context, 8001, 1, "", this.owner.adInfo.getState(), this.owner.adInfo.getType(), this.owner.setting.getPlacementId(), InterstitialManager.getCfgVersion(this.owner.owner), InterstitialManager.getCfgInterval(this.owner.owner), InterstitialManager.getCfgRetry(this.owner.owner), InterstitialManager.getCfgLimit(this.owner.owner), 0, this.owner.setting.getUuid(), String.valueOf(this.owner.setting.getAdType()), this.owner.adInfo.getPosition(), this.owner.adInfo.getSubPosition(), this.owner.adInfo.hasReward(), "", "", -1, this.owner.adInfo.getPackageName(), this.owner.adInfo.isValid(), this.owner.adInfo.getExtra());
                AdFacade.getInstance().updateDownload(this.owner.adInfo.getPackageName(), 2, 1, null);
            }
        }
    }
}
