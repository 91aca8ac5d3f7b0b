/*
 * Loads ads from several configured sources, records each source's load result, and on request
 * picks the best loaded ad whose loader reports ready. loadSource builds a loader per config
 * through AdAdapterFactory, applies show, request and rule limits, and starts the load with this
 * object as its callback. onLoadStart, onLoadSuccess and onLoadFailed then report the outcome and
 * notify the strategy listener. AdStateTracker keeps each loader's state, so only the first of
 * success or failure counts. pendingTasks collects successful loads for getReadyAd, and destroy
 * clears that list and drops the listener so late callbacks notify nobody.
 */
package app.core;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PriorityTaskManager extends BaseAdView2 implements AdLoader.AdLoadCallback {
   /**
    * This is passed, together with eventConfig, to every loader that AdAdapterFactory creates in
    * loadSource.
    */
   public final AdLogo taskConfig;
   public final AdEventConfig eventConfig;
   /**
    * Holds each loader whose first result was a success, together with its config priority. This
    * class only adds to the list, and destroy clears it.
    */
   public List<LoadedAd> pendingTasks = new ArrayList<>();
   /**
    * Each loadSource call replaces this, so the latest caller receives all later callbacks. It is
    * null before the first call and after destroy.
    */
   public AdLoadStrategy.Listener listener;

   public PriorityTaskManager(Context context, List<AdSourceConfig> configs, AdLoadParams params) {
      super(context, configs, params);
      this.taskConfig = params.logo;
      this.eventConfig = params.eventConfig;
   }

   /**
    * Returns the current listener, which may be null.
    */
   public static AdLoadStrategy.Listener getListener(PriorityTaskManager manager) {
      return manager.listener;
   }

   @Override
   public void onLoadStart(AdLoader loader) {
      AdInfo2 info = loader.getAdInfo();
      AdReportCenter.getInstance().getStartReporter().reportStart(this.getSceneName(), this.getSlotId(), loader.getUnitId(), loader.getGroup(), loader.getPlatformId(), this.getTraceId(), this.getExtraInfo());
      // A timeout of zero or less schedules nothing. Otherwise the task is stored on the AdInfo2,
      // so onLoadSuccess and onLoadFailed can cancel it.
      if (info.timeout > 0) {
         info.timeoutTask = new LoadTimeoutTask(this, loader, info);
         Scheduler.postDelayed(info.timeoutTask, info.timeout);
      }

   }

   @Override
   public void onLoadSuccess(AdLoader loader, boolean loaded) {
      AdInfo2 info = loader.getAdInfo();
      // Cancels the pending timeout first, so it cannot fire for a load that has already finished.
      Runnable cancel = info.timeoutTask;
      if (cancel != null) {
         Scheduler.cancel(cancel);
      }
      // states 14 and 13 mean the loader has already reported a result
      if(!AdStateTracker.getInstance().isInAnyState(loader, 14, 13)) {
         AdStateTracker.getInstance().setState(loader, 13);
         // Only a loader's first result reaches this line, so this method adds each loader at most
         // once.
         pendingTasks.add(new LoadedAd(loader, info.priority));
         AdReportCenter.getInstance().getSdkManager().reportSuccess(this.getSceneName(), this.getSlotId(), loader.getUnitId(), loader.getGroup(), loader.getPlatformId(), true, this.getCostTime(info.startTime), this.getTraceId(), this.getExtraInfo());
         if (this.listener != null) {
            this.listener.onAdLoaded(loader, true);
         }
      } else {
         // A repeated result is dropped. The exception is a success from platform "18" or "47" in
         // group "ban", which is reported again with zero cost time.
         if (loader.getPlatformId().equals("18") && loader.getGroup().equals("ban") || loader.getPlatformId().equals("47") && loader.getGroup().equals("ban")) {
            AdReportCenter.getInstance().getSdkManager().reportSuccess(this.getSceneName(), this.getSlotId(), loader.getUnitId(), loader.getGroup(), loader.getPlatformId(), true, 0F, this.getTraceId(), this.getExtraInfo());
         }
      }
   }

   @Override
   public boolean hasReadyAd() {
      return this.getReadyAd() != null;
   }

   @Override
   public void loadSource(AdLoadStrategy.Listener listener, Context context, AdSourceConfig config, int index) {
      // The listener is stored before any check, so a source that fails at once still leaves this
      // listener in place.
      this.listener = listener;
      String sdk = config.getSdkName(); //sdk
      String unitId = config.getUnitId(); //id广告位id
      int timeout = config.getTimeout(); //timeout超时时间
      AdLoader loader = AdAdapterFactory.create(sdk, this.taskConfig, this.eventConfig);
      String group = AdAdapterFactory.getGroup(sdk);
      String platformId = AdAdapterFactory.getPlatformId(sdk);

      //广告信息
      AdInfo2.Builder builder = new AdInfo2.Builder();
      builder.setTimeout(timeout);
      builder.setIndex(index);
      builder.setStartTime(System.currentTimeMillis());
      builder.setSessionId(AdSession.getInstance().getSessionId());
      builder.setPriority(config.getPriority());
      builder.setExtra(config.getExtra());

      AdInfo2 adInfo = builder.build();
      AdConfig2.Builder builder1 = new AdConfig2.Builder();
      builder1.setUnitId(unitId);
      builder1.setGroup(group);
      builder1.setPlatformId(platformId);
      AdConfig2 adConfig = builder1.build();
      AdReporters.AdSdkManager sdkManager = AdReportCenter.getInstance().getSdkManager();
      String sceneName = this.getSceneName();
      String slotId = this.getSlotId();
      String traceId = this.getTraceId();
      String extraInfo = this.getExtraInfo();
      // The request is reported before any limit check, so every call counts as a request even
      // when it is then refused.
      sdkManager.reportRequest(sceneName, slotId, unitId, group, platformId, traceId, extraInfo);
      if (loader != null) {
         // The checks run in order: show limit, then request limit, then the config rule. The
         // first check that refuses reports its reason and fails only this source's index.
         // recordRequest runs only when all three pass.
         if (AdLimitChecker.exceedsShowLimit(context, unitId, config.getShowLimit())) {
            AdReportCenter.getInstance().getSdkManager().reportResult(this.getSceneName(), this.getSlotId(), unitId, group, platformId, false, false, 0F, AdError2.SHOW_LIMIT.getDescription(), this.getTraceId(), this.getExtraInfo());
            listener.onSourceFailed(index);
         } else if (AdLimitChecker.exceedsRequestLimit(context, unitId, config.getRequestLimit())) {
            AdReportCenter.getInstance().getSdkManager().reportResult(this.getSceneName(), this.getSlotId(), unitId, group, platformId, false, false, 0F, AdError2.REQUEST_LIMIT.getDescription(), this.getTraceId(), this.getExtraInfo());
            listener.onSourceFailed(index);
         } else if (AdLimitChecker.isAllowed(config.getRule())) {
            AdLimitChecker.recordRequest(context, unitId);

            try {
               // State 11 is set before loadAd, so the tracker already holds the loader when its
               // callbacks arrive. If loadAd throws, the exception message is reported and this
               // index fails.
               AdStateTracker.getInstance().setState(loader, 11);
               loader.loadAd(context, this, adInfo, adConfig);
            } catch (Exception e) {
               AdReportCenter.getInstance().getSdkManager().reportResult(this.getSceneName(), this.getSlotId(), unitId, group, platformId, false, false, 0F, "exception:" + e.getMessage(), this.getTraceId(), this.getExtraInfo());
               listener.onSourceFailed(index);
            }
         } else {
            AdReportCenter.getInstance().getSdkManager().reportResult(this.getSceneName(), this.getSlotId(), unitId, group, platformId, false, false, 0F, AdError2.NOT_ALLOWED.getDescription(), this.getTraceId(), this.getExtraInfo());
            listener.onSourceFailed(index);
         }
      } else {
         // A null loader is treated as a config error. The sdk name goes to the error reporter as
         // well as to the result report.
         ErrorReporter2.report(String.format("priority config error,sdkName = |%s|", sdk));
         AdReportCenter.getInstance().getSdkManager().reportResult(this.getSceneName(), this.getSlotId(), unitId, group, platformId, false, false, 0F, String.format("priority config error,sdkName = |%s|", sdk), this.getTraceId(), this.getExtraInfo());
         listener.onSourceFailed(index);
      }

   }

   @Override
   public void destroy() {
      super.destroy();
      this.pendingTasks.clear();
      this.listener = null;
   }

   @Override
   @Nullable
   public LoadedAd getReadyAd() {
      // For example, with A not ready and B and C ready, readyAds holds B and C. They are sorted
      // by LoadedAd's own ordering and the first is returned. With none ready, the result is null.
      ArrayList readyAds = new ArrayList();
      Iterator iterator = this.pendingTasks.iterator();

      while(iterator.hasNext()) {
         LoadedAd entry = (LoadedAd)iterator.next();
         // An entry with a null loader is skipped rather than stopping the scan.
         if (entry.getLoader() != null && entry.getLoader().isReady()) {
            readyAds.add(entry);
         }
      }

      Collections.sort(readyAds);
      return readyAds.size() == 0 ? null : (LoadedAd)readyAds.get(0);
   }

   @Override
   public void onLoadFailed(AdLoader loader, boolean loaded, AdError2 error) {
      AdInfo2 info = loader.getAdInfo();
      Runnable cancel = info.timeoutTask;
      if (cancel != null) {
         Scheduler.cancel(cancel);
      }

      // State 14 is set only on the first result. A failure after a success, or a second failure,
      // is neither reported nor passed to the listener.
      if (!AdStateTracker.getInstance().isInAnyState(loader, 14, 13)) {
         AdStateTracker.getInstance().setState(loader, 14);
         AdReportCenter.getInstance().getSdkManager().reportResult(this.getSceneName(), this.getSlotId(), loader.getUnitId(), loader.getGroup(), loader.getPlatformId(), true, false, this.getCostTime(info.startTime), this.getErrorMessage(error), this.getTraceId(), this.getExtraInfo());
         if (this.listener != null) {
            // Uses the index that loadSource stored in AdInfo2, so the listener learns which
            // source failed.
            this.listener.onSourceFailed(info.index);
         }
      }
   }

}
