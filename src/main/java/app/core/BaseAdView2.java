/*
 * Base ad view that takes the loader from the current source config, shows its ad by one of three
 * paths, and turns loader callbacks into stats reports, event-reporter records and listener calls.
 * Integer codes in reportedEvents stop each callback from being reported more than once, except
 * show errors, which are reported every time. After destroy, every onAd callback returns at once.
 * onLoadStart must run before the load result callbacks, because they compute elapsed time from
 * the time it stores. adCallback is set only by showAd, and adListener only by setAdListener.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdView2 extends BaseAdView implements AdLoader.AdKind {

    /**
     * Replaced on each showAd call that finds a loader. It receives the show, click, close,
     * complete and reward notifications.
     */
    public StateListener adCallback;
    /**
     * Receives load results. destroy sets it to null.
     */
    public AdListener adListener;
    /**
     * The loader last shown, loaded, clicked or rewarded. getAdType, getAdSource,
     * getInteractionType and isValid return defaults while it is null.
     */
    public AdLoader currentResponse = null;
    public boolean destroyed; //标记当前View是否销毁
    /**
     * Set by onLoadStart and turned into elapsed time by the load result callbacks.
     */
    public long lastRequestTime;
    /**
     * Codes added: 1 load start, 3 loaded, 4 load failed, 7 shown, 8 show error, 9 reward, 10
     * click, 11 close, 12 complete. destroy clears the list.
     */
    public List<Integer> reportedEvents = new ArrayList<>();
    public EventReporter eventReporter = new DefaultEventReporter();


    public BaseAdView2 (Context context, List<AdSourceConfig> sourceConfigs, AdParams adParams) {
        super(context, sourceConfigs, adParams);
    }

    @Override
    public View showAd (Activity activity, @Nullable AdRequest request, @Nullable ViewGroup adContainer, StateListener adCallback, boolean isExpired) {
        AdSourceConfig currentSourceConfig = getSourceConfig();
        // A missing source config or loader skips the whole block and takes the no-fill path at
        // the end.
        AdLoader adLoader = ((currentSourceConfig != null) ? currentSourceConfig.getLoader() : null);
        if (adLoader != null) {
            this.adCallback = adCallback;
            // A missing activity is reported as a failed show, and null is returned without
            // recording a show.
            if (activity == null){
                AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), false, AdError2.NO_ACTIVITY.getCode(), getRequestId(), 0, getUnitType());
                if (adCallback != null) {
                    adCallback.onShowFailed(this, AdError2.NO_ACTIVITY.getCode());
                }
                return null;
            }
            if (isExpired) {
                AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), false, AdError2.EXPIRED.getCode(), getRequestId(), 0, getUnitType());
                if (adCallback != null) {
                    adCallback.onShowFailed(this, AdError2.EXPIRED.getCode());
                }
                return null;
            }
            // The show is recorded before any view is built, so it counts even if building fails
            // later.
            AdShowRecorder.getInstance().record(getUnitId());
            AdResponse response = adLoader.getResponse();
            response.activity = activity;
            // validFlag is "1" or "0" from checkFlag. isValid and later click and reward reports
            // read it.
            response.validFlag = checkFlag(response.flagValue) ? "1" : "0";
            currentResponse = adLoader;
            AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), true, null, getRequestId(), 0, getUnitType());

            // If the loader builds a view, the caller attaches it. Otherwise the loader draws into
            // the given container, or shows the ad itself, and both of these paths return null.
            ViewGroup container = adLoader.createAdView(this, request, adLoader.getResponse());
            if (container != null) {
                return container;
            } else if (adContainer != null) {
                adLoader.showInContainer(this, adContainer, adLoader.getResponse());
                return null;
            } else {
                adLoader.show(this, adLoader.getResponse());
                return null;
            }
        }
        // No-fill path: the show is recorded and reported with "unknown" ids, the caller is told,
        // and the view is destroyed, so later callbacks are ignored.
        AdShowRecorder.getInstance().record(getUnitId());
        AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), "unknown", "unknown", "unknown", false, AdError2.NO_FILL.getCode(), getRequestId(), 0, getUnitType());
        if (adCallback != null) {
            adCallback.onShowFailed(this, AdError2.NO_FILL.getCode());
        }
        destroy();
        return null;
    }

    @Override
    @SuppressLint("WrongConstant")
    public String getAdType () {
        return currentResponse == null ? "" : currentResponse.getAdType();
    }

    @Override
    public void onAdShow (AdLoader adLoader) {
        if (destroyed) return;
        currentResponse = adLoader;
        // Only the first show is reported. A repeat only updates currentResponse.
        if (reportedEvents.contains(7)) {
            return;
        }
        reportedEvents.add(7);
        AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), getRequestId(), 0, getUnitType());
        eventReporter.recordShow(adLoader);
        StateListener AdCallback___ = adCallback;
        if (AdCallback___ != null) {
            AdCallback___.onShown(this);
        }
    }

    @Override
    public void onAdShowError (AdLoader adLoader, AdError2 error) {
        if (destroyed) return;
        // No duplicate check here, so every show error is reported and passed on.
        reportedEvents.add(8);
        AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), resultCode(error), getRequestId(), adLoader.getResponse().validFlag, 0, getUnitType());
        eventReporter.recordShowError(adLoader);
        StateListener adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onShowFailed(this, resultCode(error));
        }
    }

    @Override
    public void setAdListener (AdListener adListener) {
        this.adListener = adListener;
        super.setAdListener(adListener);
    }

    @Override
    public void onAdLoadFailed (String str) {
        if (destroyed) return;
        // The load outcome is reported once. After a loaded (3) or failed (4) callback, the other
        // one is ignored too. For example, onAdLoaded followed by onAdLoadFailed reports only the
        // load.
        if (reportedEvents.contains(3) || reportedEvents.contains(4)) {
            return;
        }
        reportedEvents.add(4);
        AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), formatElapsed(lastRequestTime), str, getRequestId(), 0, getUnitType());
        AdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onLoadFailed(this, str);
        }
    }

    /*
     * 广告销毁
     */
    @Override
    public void destroy () {
        super.destroy();
        this.adListener = null;
        destroyed = true;
        // The codes are cleared, but destroyed stays true, so no callback reports again.
        reportedEvents.clear();
        // The loader is destroyed and dropped, so the getters fall back to "" or 0.
        if (currentResponse != null) {
            currentResponse.destroy();
            currentResponse = null;
        }
    }

    @Override
    public void onAdClick (AdLoader adLoader) {
        if (destroyed) return;
        currentResponse = adLoader;
        // Only the first click is reported and passed to the callback.
        if (reportedEvents.contains(10)) {
            return;
        }
        reportedEvents.add(10);
        AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), getRequestId(), adLoader.getResponse().validFlag, 0, getUnitType());
        eventReporter.recordClick(adLoader);
        StateListener adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onClicked(this);
        }
    }

    @Override
    public void onAdLoaded (AdLoader adLoader, boolean isCache) {
        if (destroyed) return;
        if (reportedEvents.contains(3) || reportedEvents.contains(4)) {
            return;
        }
        reportedEvents.add(3);
        AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), isCache, formatElapsed(lastRequestTime), getRequestId(), 0, getUnitType());
        eventReporter.recordLoaded(adLoader);
        currentResponse = adLoader;
        AdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onLoaded(this);
        }
    }

    @Override
    public void onAdClose (AdLoader adLoader) {
        if (destroyed) return;
        // A close is reported once, except for the "offerwall" type, where every close is reported
        // and forwarded again.
        if (reportedEvents.contains(11) && !adLoader.getAdType().equals("offerwall")) {
            return;
        }
        reportedEvents.add(11);
        AdStats.getInstance().getTracker().reportCount(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), getRequestId(), 0, getUnitType());
        eventReporter.recordClose(adLoader);
        if (adCallback != null) {
            adCallback.onClosed(this);
        }
    }

    @Override
    public void onAdComplete (AdLoader adLoader) {
        if (destroyed) return;
        // Completion is reported once per view.
        if (reportedEvents.contains(12)) {
            return;
        }
        reportedEvents.add(12);
        AdStats.getInstance().getTracker().reportWithExtra(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), getRequestId(), 0, getUnitType());
        eventReporter.recordComplete(adLoader);
        StateListener adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onCompleted(this);
        }
    }

    @Override
    public void onAdReward (AdLoader adLoader) {
        if (destroyed) return;
        currentResponse = adLoader;
        // A repeated reward for source "18" or "47" with type "ban" sends one more report with
        // null extra data. Any other repeat is ignored.
        if (reportedEvents.contains(9)) {
            if ((adLoader.getAdSource().equals("18") && adLoader.getAdType().equals("ban")) || (adLoader.getAdSource().equals("47") && adLoader.getAdType().equals("ban")) ) {
                AdStats.getInstance().getTracker().reportWithExtra(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), getRequestId(), adLoader.getResponse().validFlag, null, 0, getUnitType());
            }
            return;
        }
        // On the first reward, the event is recorded, reported with the reporter's extra data, and
        // counted by AdFrequencyHelper for this unit and position before the callback runs.
        reportedEvents.add(9);
        eventReporter.recordReward(adLoader);
        AdStats.getInstance().getTracker().reportWithExtra(getPlacement(), getUnitId(), adLoader.getPositionId(), adLoader.getAdType(), adLoader.getAdSource(), getRequestId(), adLoader.getResponse().validFlag, eventReporter.buildRewardExtra(adLoader), 0, getUnitType());
        AdFrequencyHelper.record(context, getUnitId(), adLoader.getPositionId());
        StateListener adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onRewarded(this);
        }
    }

    @Override
    public boolean isValid () {
        // True only when a loader is held and showAd marked its response "1".
        return currentResponse != null && "1".equals(currentResponse.getResponse().validFlag);
    }

    @Override
    @SuppressLint("WrongConstant")
    public String getAdSource () {
        return currentResponse == null ? "" : currentResponse.getAdSource();
    }

    @Override
    public int getInteractionType () {
        return currentResponse == null ? 0 : currentResponse.getResponse().interactionType;
    }

    @Override
    public void onLoadStart () {
        // No destroyed or duplicate check here. Each call resets the timer and adds another code
        // 1.
        lastRequestTime = System.currentTimeMillis();
        reportedEvents.add(1);
        AdStats.getInstance().getTracker().report(getPlacement(), getUnitId(), getRequestId(), 0, getUnitType());
    }
}
