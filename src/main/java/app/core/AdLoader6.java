/*
 * Decides how an ad request described by a Setting is served, and routes it to a loader chosen by
 * ad type and result code. loadAd binds the activity and refreshes the config counters, then
 * checks the placement. It then either calls loadWithCallback directly (load mode 1) or runs a
 * PlacementTask on the shared executor. loadWithCallback turns the cached record into an
 * AdParams3, picks a limit, reports a statistics event, and hands off to a dispatch method or to
 * notifyError. preloadAd and loadNativeAd reuse the record that loadWithCallback stored on the
 * Setting. One shared instance holds the activity reference and the counters used in reports.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.renrazo.ad.stragegy.AdInfo;
import com.pw.us.Setting;

import java.lang.ref.SoftReference;
import java.util.UUID;

public class AdLoader6 {
    public static final String logTag = "";
    /**
     * Fixed at 343, and initConfig sets it to the same value again; sent as a report field only on
     * successful loads and in loadNativeAd.
     */
    public int cfgVersion = 343;
    /**
     * These three counters are copied from the remote config's start, end and min version values
     * by initConfig, and stay zero until a config has been read.
     */
    public int cfgInterval;
    public int cfgRetry;
    public int cfgLimit;
    /**
     * Holds the first bound activity; bindActivity replaces it only once it is null or has been
     * cleared, so a later activity never overwrites a live one.
     */
    public SoftReference<Activity> activityRef;


    public AdLoader6() {
    }

    /**
     * The holder class is initialized on first use, which the JVM does once, so every caller gets
     * the same loader.
     */
    public static AdLoader6 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static entry that forwards to loadWithCallback on the given loader with its load mode and
     * fallback callback.
     */
    public static void startLoad(AdLoader6 loader, Activity activity, Setting setting, int loadMode, FallbackCallback callback) {
        loader.loadWithCallback(activity, setting, loadMode, callback);
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Type 1 yields 300 or 0 depending on the AdInfo in object3. Types 3, 2, 4 and 5 read the
     * page, step and day limits and the cooldown from the remote config. Any other type yields 0.
     */
    public int resolveLimit(Context context, Setting setting) {

        int limit = 0;
        RemoteConfig pwsetting = UpdateManager.getInstance().getConfigStore();

        if (setting.getAdType() == 1) {

            // Example: when object3 is null, is not an AdInfo, or is an AdInfo whose image URL is
            // empty, the result is 300; an AdInfo with a non-empty image URL gives 0.
            limit = setting.getObject3() == null
                    || !(setting.getObject3() instanceof AdInfo)
                    || TextUtils.isEmpty(((AdInfo) setting.getObject3()).getImageUrl())
                    ? 300
                    : 0;

        } else if (setting.getAdType() == 3) {

            limit = pwsetting.getPageLimit();

        } else if (setting.getAdType() == 2) {

            limit = pwsetting.getStepLimit();

        } else if (setting.getAdType() == 4) {

            limit = pwsetting.getDayLimit();

        } else if (setting.getAdType() == 5) {

            limit = pwsetting.getCooldown();

        }

        return limit;
    }

    /**
     * A null record leaves the AdParams3 defaults in place, and a null ad id becomes an empty
     * string, so later isEmpty checks and string reports see "" rather than null.
     */
    public AdParams3 toAdResult(CachedAd cachedAd) {

        AdParams3 adResult = new AdParams3();

        if (cachedAd != null) {

            adResult.code = cachedAd.getCode();
            adResult.adId = cachedAd.getAdId();

            if (adResult.adId == null) adResult.adId = "";

        }

        DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode("") + adResult.code + XorStringUtil.xorDecode("") + adResult.adId);

        return adResult;
    }


    /**
     * Any exception is swallowed, so binding never interrupts a load.
     */
    public final void bindActivity(Activity activity) {

        try {

            if (this.activityRef == null || this.activityRef.get() == null)
                this.activityRef = new SoftReference<>(activity);

        } catch (Throwable ignore) {}

    }

    public void loadAd(Activity activity, Setting setting) {

        bindActivity(activity);
        // Runs before the null check so the counters are ready for the reports sent further down
        // the load path.
        initConfig(activity.getApplicationContext());

        // A null Setting ends the load after binding and config refresh; no listener can be told
        // because the listeners live on the Setting.
        if (setting == null) {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));
            return;
        }

        // An invalid placement is only logged, and no listener is notified.
        if (DeviceIdProvider.isValidPlacement(setting.getPlacementId())) {

            // Mode 1 skips the background task and loads at once, with no fallback callback.
            if (getLoadMode() == 1) loadWithCallback(activity, setting, 1, null);
            else {
                // AdRequestHandler, built from this loader, the Setting and the activity, receives
                // the task's result. The task carries the ad type, the placement id and the last
                // sign time as a string.
                PlacementTask task = new PlacementTask(new AdRequestHandler(this, setting, activity));
                task.setParams(setting.getAdType(), setting.getPlacementId());
                long signTime = AppPrefs.getLastSignTime(activity.getApplicationContext());
                task.setSignTime(String.valueOf(signTime));
                task.executeOnExecutor(ThreadPools.executor, new Void[]{});
            }

        } else {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));
        }

    }

    /**
     * Used for type 1 loads. Codes 3, 4, 6 and 8 go to AdLoader5.showAd and code 5 to
     * AdController's click listeners; any other code reaches notifyError. Exceptions are logged,
     * not rethrown.
     */
    public final void dispatchLoad(Activity activity, Setting setting, int resultCode, int limit) {

        try {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

            if (resultCode == 3 || resultCode == 4 || resultCode == 6 || resultCode == 8) {
                AdLoader5.showAd(activity, setting, limit);
            }// endof if
            else if (resultCode == 5) {
                AdController.getInstance().registerClickListeners(activity, setting, limit);
            }// endof elseif
            else {

                notifyError(setting);

            }

        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    public final void loadWithCallback(Activity activity, Setting setting, int loadMode, FallbackCallback callback) {

        try {
            Context context = activity.getApplicationContext();
            // The record is looked up by placement id and load mode; the rest of the method
            // depends on it being present.
            CachedAd cachedAd = CoinRecordHelper.getInstance().findRecord(context, setting.getPlacementId(), loadMode);

            // In mode 1 the looked-up record is swapped for a default record that keeps only its
            // three extras, so the code and ad id come from the default record rather than the
            // cache.
            if (getLoadMode() == 1) {

                CachedAd emptyRecord = CoinRecordHelper.getInstance().createDefaultRecord();
                emptyRecord.setExtra1(cachedAd.getExtra1());
                emptyRecord.setExtra2(cachedAd.getExtra2());
                emptyRecord.setExtra3(cachedAd.getExtra3());

                cachedAd = emptyRecord;

            }

            AdParams3 result = toAdResult(cachedAd);
            result.loadMode = loadMode;
            result.limit = resolveLimit(activity.getApplicationContext(), setting);

            // Only type 3 fills the two dimensions; for other types they keep their defaults and
            // are reported as such.
            if (setting.getAdType() == 3) {

                result.screenWidth = AdListUtil.getConfigValueA(activity.getApplicationContext());
                result.screenHeight = AdListUtil.getConfigValueB(activity.getApplicationContext());

            }

            // The record, now carrying its params, is stored as object2 on the Setting, where
            // preloadAd, loadNativeAd and InterstitialManager read it later. The fresh UUID
            // identifies this request in every later report.
            cachedAd.setParams(result);

            setting.setObject2(cachedAd);
            setting.setUuid(UUID.randomUUID().toString());

            RemoteConfig pwsetting = UpdateManager.getInstance().getConfigStore();

            // Code 8 continues only when a stored time exists and is within getMinBid days.
            // Example: getMinBid() = 2 gives 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, and the 24L
            // keeps the product in long arithmetic. Otherwise the callback receives the load mode
            // and itself, or, without a callback, the listener gets an error, and the load stops.
            if (result.code == 8) {
                long lastSignAt = AppPrefs.getDefaultLongValue(context);

                // days converted to milliseconds
                if (lastSignAt == 0L || System.currentTimeMillis() - lastSignAt > pwsetting.getMinBid() * 24L * 60 * 60 * 1000) {
                    // -----------------
                    //     fallback
                    // -----------------
                    if (callback != null) {
                        callback.onFallback(loadMode, callback);
                    } else {
                        notifyError(setting);
                    }

                    DebugLog.logInfoTagged(logTag, "");
                    return;
                }

            }

            // The limit is set again here, and this value, not resolveLimit's, is the one reported
            // and dispatched. Type 1 gets 300 and type 5 gets 0 here. Type 106 is forced to code
            // 8.
            if (setting.getAdType() == 1) {

                result.limit = 300;

            } else if (setting.getAdType() == 3) {

                result.limit = pwsetting.getPageLimit();

            } else if (setting.getAdType() == 2) {

                result.limit = pwsetting.getStepLimit();

            } else if (setting.getAdType() == 4) {

                result.limit = pwsetting.getDayLimit();

            } else if (setting.getAdType() == 5) {

                result.limit = 0;

            } else if (setting.getAdType() == 106) {

                result.limit = 0;
                result.code = 8;
                result.errorCode = -2;

            } else {

                result.limit = 0;

            }


            // Every code 8 result, including the forced type 106 case, is reported with error code
            // -2.
            if (result.code == 8) result.errorCode = -2;


            // A non-positive code or an empty ad id counts as a failed lookup. It is reported with
            // status 0 and zeroed config counters, then the type's listener gets onError.
            if (result.code <= 0 || TextUtils.isEmpty(result.adId)) {

                StatisticsReporter.getInstance().reportAsyncSimple(
                        context,
                        1,
                        0,
                        "",
                        result.code,
                        result.adId,
                        setting.getPlacementId(),
                        0,
                        0,
                        0,
                        0,
                        0,
                        setting.getUuid(),
                        String.valueOf(setting.getAdType()),
                        result.limit,
                        0,
                        "",
                        String.valueOf(result.screenWidth),
                        String.valueOf(result.screenHeight),
                        result.errorCode,
                        "",
                        "",
                        ""
                );

                DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

                notifyError(setting);


            }// endof if
            else {

                // A success report with status 1 carries the config counters set by initConfig.
                StatisticsReporter.getInstance().reportAsyncSimple(
                        context,
                        1,
                        1,
                        "",
                        result.code,
                        result.adId,
                        setting.getPlacementId(),
                        cfgVersion,
                        cfgInterval,
                        cfgRetry,
                        cfgLimit,
                        0,
                        setting.getUuid(),
                        String.valueOf(setting.getAdType()),
                        result.limit,
                        0,
                        "",
                        String.valueOf(result.screenWidth),
                        String.valueOf(result.screenHeight),
                        result.errorCode,
                        "",
                        "",
                        ""
                );

                // normal process
                String[] permissions = new String[]{
                        "",
                        "",
                        "",
                        ""
                };

                // Permissions are requested before dispatch, on the same activity that will show
                // the ad.
                PermissionHelper.requestPermissions(activity, permissions);

                // Routes by ad type: 3 to show, 1 to play, 2 and 4 to native, 5 to splash, and 106
                // to appwall. Other types stop after the success report.
                if (setting.getAdType() == 3) {
                    dispatchShowWithCallback(activity, setting, result.code, result.adId, result.limit, callback);
                } else if (setting.getAdType() == 1) {
                    dispatchPlayWithCallback(activity, setting, result.code, result.adId, result.limit, callback);
                } else if (setting.getAdType() == 2 || setting.getAdType() == 4) {
                    dispatchNativeWithCallback(activity, setting, result.code, result.adId, result.limit, callback);
                } else if (setting.getAdType() == 5) {
                    dispatchSplashWithCallback(activity, setting, result.code, result.adId, result.limit, callback);
                } else if (setting.getAdType() == 106) {
                    dispatchAppwallWithCallback(activity, setting, result.code, result.adId, result.limit, callback);
                }

            }// endof else

        } catch (Throwable ignore) {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    /**
     * Callback-free variant used by preloadAd for type 3; a null Setting does nothing. Codes 3, 4,
     * 6 and 8 go to AdLoader5.loadVideoAd, 5 to AdController and 7 to NativeDispatcher; anything
     * else reaches notifyError.
     */
    public void dispatchShow(Activity activity, Setting setting, int resultCode, String adId, int limit) {

        try {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

            if (setting != null) {
                if (resultCode == 3 || resultCode == 4 || resultCode == 6 || resultCode == 8)
                    AdLoader5.loadVideoAd(activity, setting, resultCode, adId, limit);
                else if (resultCode == 5)
                    AdController.getInstance().loadAndShowAd(activity, setting, resultCode, adId, limit);
                else if (resultCode == 7)
                    NativeDispatcher.getInstance().showNative(activity, setting, resultCode, adId, limit);
                else {

                    notifyError(setting);

                }

            }// endof if
        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    /**
     * Same code mapping as dispatchShow, with the fallback callback passed through; the Setting is
     * not null-checked here.
     */
    public final void dispatchShowWithCallback(Activity activity, Setting setting, int resultCode, String adId, int limit, FallbackCallback callback) {

        try {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

            if (resultCode == 3 || resultCode == 4 || resultCode == 6 || resultCode == 8)
                AdLoader5.requestRewardAd(activity, setting, resultCode, adId, limit, callback);
            else if (resultCode == 5)
                AdController.getInstance().loadAdWithCallback(activity, setting, resultCode, adId, limit, callback);
            else if (resultCode == 7)
                NativeDispatcher.getInstance().showNativeWithCallback(activity, setting, resultCode, adId, limit, callback);
            else {

                notifyError(setting);

            }


        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    /**
     * Callback-free variant used by preloadAd for types 2 and 4. It has no code 7 branch, so code
     * 7 reaches notifyError.
     */
    public void dispatchPlay(Activity activity, Setting setting, int resultCode, String adId, int limit) {

        try {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

            if (setting != null) {

                if (resultCode == 3 || resultCode == 4 || resultCode == 6 || resultCode == 8)
                    AdLoader5.loadBidAd(activity, setting, resultCode, adId, limit);
                else if (resultCode == 5)
                    AdController.getInstance().showAd(activity, setting, resultCode, adId, limit);
                else {

                    notifyError(setting);

                }

            }// endof if

        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    /**
     * Used for type 1. Code 5 goes to AdController, codes 3, 4, 6 and 8 to AdLoader5.requestBidAd,
     * and code 7 to NativeDispatcher.
     */
    public final void dispatchPlayWithCallback(Activity activity, Setting setting, int resultCode, String adId, int limit, FallbackCallback callback) {

        try {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

            if (resultCode == 5)
                AdController.getInstance().loadAdWithSource(activity, setting, resultCode, adId, limit, callback);
            else if (resultCode == 3 || resultCode == 4 || resultCode == 6 || resultCode == 8)
                AdLoader5.requestBidAd(activity, setting, resultCode, adId, limit, callback);
            else if (resultCode == 7)
                NativeDispatcher.getInstance().loadNativeWithCallback(activity, setting, resultCode, adId, limit, callback);
            else {

                notifyError(setting);

            }

        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }


    /**
     * Returns 1 when the remote display mode is 1 or AppInitPresenter reports it is initialized,
     * otherwise 0. The config is read afresh on every call.
     */
    public int getLoadMode() {
        RemoteConfig pwsetting = UpdateManager.getInstance().getConfigStore();
        int adMode = pwsetting.getDisplayMode();

        return adMode == 1 || AppInitPresenter.getInstance().isInitialized() ? 1 : 0;
    }


    /**
     * Runs its body on every call, so the counters follow the latest remote config. A null config
     * keeps the previous values, and exceptions are swallowed.
     */
    public final void initConfig(Context context) {

        try {

            // use cached remote config
            RemoteConfig pwsetting = UpdateManager.getInstance().getConfigStore();
            if (pwsetting != null) {
                cfgVersion = 343;
                cfgInterval = pwsetting.getStartVersion();
                cfgRetry = pwsetting.getEndVersion();
                cfgLimit = pwsetting.getMinVersion();
            }


        } catch (Throwable ignore) {
        }

    }

    /**
     * Acts only for type 1 and expects object2 to be the record stored by loadWithCallback; a
     * wrong type throws and is logged. It reports event 3, then dispatches by result code.
     */
    public void loadNativeAd(Activity activity, Setting setting) {

        try {

            if (setting.getAdType() == 1) {

                AdParams3 result = toAdResult((CachedAd)setting.getObject2());
                result.limit = resolveLimit(activity.getApplicationContext(), setting);
                AdInfo adInfo = setting.getObject3() instanceof AdInfo ? (AdInfo)setting.getObject3() : null;

                // Defaults of -1 and 2 are reported when the Setting's object is not an ItemInfo.
                // An ItemInfo supplies its total, and adMode becomes 1 when its content is
                // non-empty.
                int total = -1;
                int adMode = 2;
                if (setting.getObject() instanceof ItemInfo) {
                    ItemInfo itemInfo = (ItemInfo)setting.getObject();
                    total = itemInfo.getTotal();
                    adMode = TextUtils.isEmpty(itemInfo.getContent()) ? 2 : 1;
                }

                StatisticsReporter.getInstance().reportAsyncSimple(
                        activity.getApplicationContext(),
                        3,
                        1,
                        "",
                        result.code,
                        result.adId,
                        setting.getPlacementId(),
                        cfgVersion,
                        cfgInterval,
                        cfgRetry,
                        cfgLimit,
                        0,
                        setting.getUuid(),
                        String.valueOf(setting.getAdType()),
                        result.limit,
                        adMode,
                        "",
                        "",
                        "",
                        total,
                        adInfo != null ? adInfo.getPkgName() : "",
                        adInfo != null ? adInfo.getTitle() : "",
                        adInfo != null ? adInfo.getImageUrl() : ""
                );

                dispatchLoad(activity, setting, result.code, result.limit);
            }//endof if


        } catch (Throwable ignore) {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    /**
     * Shared by types 2 and 4. Code 5 goes to AdController.loadTypedAd and codes 3, 4, 6 and 8 to
     * AdLoader5.requestInterstitialAd; there is no code 7 branch, so other codes reach
     * notifyError.
     */
    public final void dispatchNativeWithCallback(Activity activity, Setting setting, int resultCode, String adId, int limit, FallbackCallback callback) {

        try {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

            if (resultCode == 5)
                AdController.getInstance().loadTypedAd(activity, setting, resultCode, adId, limit, callback);
            else if (resultCode == 3 || resultCode == 4 || resultCode == 6 || resultCode == 8)
                AdLoader5.requestInterstitialAd(activity, setting, resultCode, adId, limit, callback);
            else {

                notifyError(setting);

            }

        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    /**
     * Code 5 goes to AdController.loadSecondaryAd and codes 3, 4, 6 and 8 to
     * AdLoader5.requestSplashAd; anything else reaches notifyError.
     */
    public final void dispatchSplashWithCallback(Activity activity, Setting setting, int resultCode, String adId, int limit, FallbackCallback callback) {

        try {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

            if (resultCode == 5)
                AdController.getInstance().loadSecondaryAd(activity, setting, resultCode, adId, limit, callback);
            else if (resultCode == 3 || resultCode == 4 || resultCode == 6 || resultCode == 8)
                AdLoader5.requestSplashAd(activity, setting, resultCode, adId, limit, callback);
            else {

                notifyError(setting);

            }

        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    /**
     * Every result code, including the forced 8, is passed to AppWallManager; no branch here calls
     * notifyError.
     */
    public final void dispatchAppwallWithCallback(Activity activity, Setting setting, int resultCode, String adId, int limit, FallbackCallback callback) {

        try {
            DebugLog.logInfoTagged(logTag, "");
            AppWallManager.getInstance().startAppWall(activity, setting, resultCode, adId, limit, callback);

        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }


    /**
     * Each ad type picks its own listener, and types 2 and 4 share the interstitial listener. A
     * missing listener or an unknown type produces no call, and exceptions are swallowed so error
     * reporting never throws.
     */
    public void notifyError(Setting setting) {

        try {
            if (setting.getAdType() == 1 && setting.getAdListener() != null)
                setting.getAdListener().onError(XorStringUtil.xorDecode(""));

            if (setting.getAdType() == 3 && setting.getIRewardAdListener() != null)
                setting.getIRewardAdListener().onError(XorStringUtil.xorDecode(""));

            if ((setting.getAdType() == 2 || setting.getAdType() == 4) && setting.getInterstitialListener() != null)
                setting.getInterstitialListener().onError(XorStringUtil.xorDecode(""));

            if (setting.getAdType() == 5 && setting.getSplashAdListener() != null)
                setting.getSplashAdListener().onError(XorStringUtil.xorDecode(""));

            if (setting.getAdType() == 106 && setting.getAppwallListener() != null)
                setting.getAppwallListener().onError(XorStringUtil.xorDecode(""));

        } catch (Throwable ignore) {
        }

    }

    public SoftReference<Activity> getActivityRef() {
        return activityRef;
    }

    /**
     * Type 3 goes to dispatchShow and types 2 and 4 to dispatchPlay; other types do nothing. Both
     * paths cast object2 to CachedAd, so a Setting not yet loaded throws, and the exception is
     * logged.
     */
    public void preloadAd(Activity activity, Setting setting) {

        try {
            bindActivity(activity);

            if (setting.getAdType() == 3) {

                AdParams3 result = toAdResult((CachedAd)setting.getObject2());
                result.limit = resolveLimit(activity.getApplicationContext(), setting);

                dispatchShow(activity, setting, result.code, result.adId, result.limit);

            }//endof if

            if (setting.getAdType() == 2 || setting.getAdType() == 4) {

                AdParams3 result = toAdResult((CachedAd)setting.getObject2());
                result.limit = resolveLimit(activity.getApplicationContext(), setting);

                dispatchPlay(activity, setting, result.code, result.adId, result.limit);

            }//endof if


        } catch (Throwable ignore) {

            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode("") + ignore.toString());

        }

    }


    /**
     * loadWithCallback calls it when a code 8 result falls outside the stored-time window, passing
     * the load mode and the callback itself.
     */
    public interface FallbackCallback {
        void onFallback(int loadSource, FallbackCallback callback);
    }

    /**
     * Its static field is created when the holder class first loads, giving one loader for the
     * whole process.
     */
    private static class InstanceHolder {
        public static AdLoader6 instance = new AdLoader6();

        public static AdLoader6 getInstance() {
            return instance;
        }
    }


}
