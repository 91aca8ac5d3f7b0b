/*
 * Turns TaskView callbacks into reward-video events for one ad placement. Each callback logs under
 * the IRewardVideoAdListener tag. Depending on the callback, it also reports a statistic, notifies
 * the Setting's reward listener, or passes the next index to the fallback callback. Each callback
 * carries the event it logs, not the one its name suggests: showLoading forwards video completion
 * and showError a successful load. Every report sends the same placement, owner and source fields
 * and differs only in its leading codes and one status value. All fields are final and set at
 * construction.
 */
package app.core;

import android.content.Context;

import com.pw.us.Setting;

import java.util.HashMap;

public class RewardVideoListener3 implements TaskView {

    public final NativeDispatcher owner;
    public final Context context;
    public final int adType;
    public final String placementId;
    public final Setting setting;
    public final int placementIndex;
    public final AdParams3 info;
    public final AdLoader6.FallbackCallback callback;

    public RewardVideoListener3(NativeDispatcher owner, Context context, int adType,
                                String placementId, Setting setting, int placementIndex,
                                AdParams3 info, AdLoader6.FallbackCallback callback) {
        this.owner = owner;
        this.context = context;
        this.adType = adType;
        this.placementId = placementId;
        this.setting = setting;
        this.placementIndex = placementIndex;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void showLoading() {
        // Video completion is only forwarded to the reward listener, with no statistic.
        DebugLog.logInfoTagged("IRewardVideoAdListener", "fa video complete");
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onVideoComplete();
        }
    }

    @Override
    public void showCountdown(long ms) {
        DebugLog.logInfoTagged("IRewardVideoAdListener", "fa video click");
        // A click is reported with codes 5001 and 1 and status 2. It is then passed on as
        // onDownloadStarted with an empty string.
        StatisticsReporter.getInstance().reportAsyncSimple(context, 5001, 1, "",
                adType, placementId, setting.getPlacementId(),
                NativeDispatcher.access$000(owner), NativeDispatcher.access$100(owner), NativeDispatcher.access$200(owner),
                NativeDispatcher.access$300(owner), 0, setting.getUuid(),
                String.valueOf(setting.getAdType()), placementIndex, 2, "",
                String.valueOf(info.adSource), String.valueOf(info.adSlot),
                -1, "", "", "");
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onDownloadStarted("");
        }
    }

    @Override
    public void showMessage(String msg) {
        // A failure is reported with codes 2 and 0. The reward listener is not told; a non-null
        // fallback callback gets info.nextIndex and itself instead.
        DebugLog.logInfoTagged("IRewardVideoAdListener", "fa video failed");
        StatisticsReporter.getInstance().reportAsyncSimple(context, 2, 0, "",
                adType, placementId, setting.getPlacementId(),
                NativeDispatcher.access$000(owner), NativeDispatcher.access$100(owner), NativeDispatcher.access$200(owner),
                NativeDispatcher.access$300(owner), 0, setting.getUuid(),
                String.valueOf(setting.getAdType()), placementIndex, 0, "",
                String.valueOf(info.adSource), String.valueOf(info.adSlot),
                -1, "", "", "");
        if (callback != null) {
            callback.onFallback(info.nextIndex, callback);
        }
    }

    @Override
    public void showData(HashMap<String, String> data) {
        // The reward event is only logged. data is not read and no listener is called.
        DebugLog.logInfoTagged("IRewardVideoAdListener", "fa video onReward");
    }

    @Override
    public void hideLoading() {
        // Landing-page close is forwarded as onClosed, without a statistic.
        DebugLog.logInfoTagged("IRewardVideoAdListener", "fa video landing page close");
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onClosed();
        }
    }

    @Override
    public void showEmpty() {
        DebugLog.logInfoTagged("IRewardVideoAdListener", "fa video landing page open");
        // Landing-page open is reported with codes 3001 and 1 and status 2.
        StatisticsReporter.getInstance().reportAsyncSimple(context, 3001, 1, "",
                adType, placementId, setting.getPlacementId(),
                NativeDispatcher.access$000(owner), NativeDispatcher.access$100(owner), NativeDispatcher.access$200(owner),
                NativeDispatcher.access$300(owner), 0, setting.getUuid(),
                String.valueOf(setting.getAdType()), placementIndex, 2, "",
                String.valueOf(info.adSource), String.valueOf(info.adSlot),
                -1, "", "", "");

        // A second report, on ThreadPools.executor, runs only if reporting is enabled in the
        // update config store and the setting has a non-empty user id.
        if (UpdateManager.getInstance().getConfigStore().isReportEnabled()
                && StringUtils.isNotEmpty(setting.getUserId())) {
            ReportTask2 task = new ReportTask2();
            task.setExtra("");
            task.setAdType(adType);
            task.setPlacementId(setting.getPlacementId());
            task.setUserId(setting.getUserId());
            task.setUuid(setting.getUuid());
            task.executeOnExecutor(ThreadPools.executor);
        }
    }

    @Override
    public void showError() {
        // A load success is reported with codes 2 and 1, the same leading code as a failure but
        // with 1 instead of 0. onLoaded then receives the setting.
        DebugLog.logInfoTagged("IRewardVideoAdListener", "fa video load succ");
        StatisticsReporter.getInstance().reportAsyncSimple(context, 2, 1, "",
                adType, placementId, setting.getPlacementId(),
                NativeDispatcher.access$000(owner), NativeDispatcher.access$100(owner), NativeDispatcher.access$200(owner),
                NativeDispatcher.access$300(owner), 0, setting.getUuid(),
                String.valueOf(setting.getAdType()), placementIndex, 0, "",
                String.valueOf(info.adSource), String.valueOf(info.adSlot),
                -1, "", "", "");
        if (setting.getIRewardAdListener() != null) {
            setting.getIRewardAdListener().onLoaded(setting);
        }
    }
}
