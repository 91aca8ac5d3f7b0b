/*
 * Holds ad-strategy state behind one lazily created instance: the ad info map, task list, ad
 * parameters, a rotating click counter and the ids marked as updating. Instance.getInstance builds
 * the helper under a lock on SingletonLock.class, and construction also starts a single-thread
 * scheduler that runs FlushTask every two hours after a first two-hour delay. nextRedirectUrl
 * reads adTasks and advances clickCount, and updateStrategy marks ids in updatingStrategies.
 */
package app.core;

import com.lanvelia.data.AdTask;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.renrazo.ad.stragegy.AdInfo;
import com.renrazo.ad.stragegy.AdParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 策略帮助类
 */
public final class StrategyHelper {
    /**
     * Holder whose getInstance creates or returns the shared helper.
     */
    public final static Instance INSTANCE_HOLDER = new Instance(null);
    public interface StrategyCallback {

    }

    public final void requestStrategy(StrategyCallback strategyCallback) {
        StatUtil.get().record("celue_request");
        System.currentTimeMillis();

    }

    /**
     * Returns the task's own redirect URL when it needs no switching or adTasks is null; otherwise
     * it pre-increments clickCount and takes adTasks in turn. clickCount starts at -1, so with
     * three tasks successive calls use indexes 0, 1, 2, 0.
     */
    public final String nextRedirectUrl(AdTask task) {
        String redirectUrl;
        ArrayList<AdTask> it = adTasks;
        //如果task.isNeedSwitchUrl是false证明不需要更换，直接取根目录的redirectUrl
        if (!task.isNeedSwitchUrl() || it == null) {
            redirectUrl = task.getRedirectUrl();
        } else {
            //否则需要更换task列表clickCount去取值
            redirectUrl = it.get(++clickCount % it.size()).getRedirectUrl();
        }
        return redirectUrl;
    }


    /**
     * A null adInfo fails the parameter check. Only enabled infos with id 295 or 293 are marked as
     * updating; a second call for an id already marked true only logs, and other ids or disabled
     * infos change nothing.
     */
    public final void updateStrategy(AdInfo adInfo) {
        Intrinsics.checkParameterIsNotNull(adInfo, "adInfo");
        if (!adInfo.enabled) {
            EliudLog.d("StrategyHelper", "开关关闭，无需更新策略");
            return;
        }
        if (295 == adInfo.id || 293 == adInfo.id) {
            Boolean bool = updatingStrategies.get(adInfo.id);
            if (bool != null && bool) {
                EliudLog.d("StrategyHelper", "正在请求更新策略。。。");
            } else {
                EliudLog.d("StrategyHelper", "开始更新策略，策略id为：" + adInfo.id);
                HashMap<Integer, Boolean> hashMap = updatingStrategies;
                hashMap.put(adInfo.id, true);
            }
        } else {
            EliudLog.d("StrategyHelper", "其他任务，无需更新策略");
        }
    }

    public final Map<Integer, AdInfo> getAdInfoMap() {


        return (Map<Integer, AdInfo>) adInfoMap;
    }

    public final ArrayList<AdTask> getAdTasks() {

        return adTasks;
    }

    public final HashMap<String, AdParams> getAdParams() {

        return adParams;
    }

    public Map<Integer, ? extends AdInfo> adInfoMap;
    public ArrayList<AdTask> adTasks;
    public HashMap<String, AdParams> adParams;
    public static StrategyHelper instance;
    public int clickCount;
    public HashMap<Integer, Boolean> updatingStrategies;

    public static final StrategyHelper getInstance() {
        return instance;
    }

    public StrategyHelper() {
        ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1, Executors.defaultThreadFactory());
        if (mScheduledExecutorService != null) {
            //定时刷新
            mScheduledExecutorService.scheduleWithFixedDelay(FlushTask.INSTANCE, 2, 2, TimeUnit.HOURS);
        }
        this.adParams = new HashMap<>();
        this.clickCount = -1;
        this.updatingStrategies = new HashMap<>();
    }

    public static final void setInstance(StrategyHelper helper) {


        instance = helper;
    }

    /**
     * When the lowest bit of mask is set the callback is dropped: mask 1 or 3 passes null, mask 0
     * or 2 passes it through.
     */
    public static void requestStrategy(StrategyHelper helper, StrategyCallback callback, int mask, Object unused) {
        if ((mask & 1) != 0) {
            callback = (StrategyCallback) null;
        }

        helper.requestStrategy(callback);
    }

    public static final class Instance {
        public final StrategyHelper getInstance() {
            // The outer check skips the lock once an instance exists; the inner check under the
            // lock stops two threads from building two helpers, and with them two schedulers.
            if (StrategyHelper.getInstance() == null) {
                synchronized (SingletonLock.class) {
                    if (StrategyHelper.getInstance() == null) {
                        setInstance(new StrategyHelper());
                    }

                    UnitObject unit = UnitObject.INSTANCE;
                }
            }

            StrategyHelper helper = StrategyHelper.getInstance();
            // Re-reads the field and throws a NullPointerException through Intrinsics.throwNpe if
            // it is null.
            if (helper == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                return helper;
            }

        }

        public Instance() {
        }

        public Instance(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }


    }


}
