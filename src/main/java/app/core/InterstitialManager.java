/*
 * Shows interstitial ads for ad types 2 and 4 and tracks each one until it closes.
 * showInterstitial stamps the AppWallOptions with the Setting's UUID, placement, type, load mode,
 * tag and style. It stores the Setting in settingMap under that UUID, starts the matching activity
 * and reports event 4. requestAd, handleClosed and the report methods read those stamped values
 * back from the options, so showInterstitial must run first for the same options. adnsMap caches
 * one StyleAdEntity per Setting for result code 5.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pw.player.Config;
import com.pw.us.Setting;
import com.pw.view.FullInterstitialActivity;
import com.pw.view.InterstitialActivity;
import com.tmsdk.module.ad.StyleAdEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class InterstitialManager {
    public static final String logTag = "";
    /**
     * Filled lazily by requestAd, so each Setting looks up and reports its code 5 entity only
     * once.
     */
    public HashMap<Setting, StyleAdEntity> adnsMap;
    /**
     * Keyed by the UUID that showInterstitial writes into the options' landing URL field;
     * handleClosed removes the entry.
     */
    public HashMap<String, Setting> settingMap;
    /**
     * Each path is Config.basePath plus a fixed suffix; cacheDirApk is handed to the full-screen
     * activity.
     */
    public static final String cacheDirImage = Config.basePath + XorStringUtil.xorDecode("");
    public static final String cacheDirVideo = Config.basePath + XorStringUtil.xorDecode("");
    public static final String cacheDirFile = Config.basePath + XorStringUtil.xorDecode("");
    public static final String cacheDirApk = Config.basePath + XorStringUtil.xorDecode("");
    public static final String cacheDirTemp = Config.basePath + XorStringUtil.xorDecode("");

    public int cfgInterval;
    public int cfgRetry;
    public int cfgLimit;
    public int configVersion = 343;
    /**
     * Becomes true once a config has been read; after that initConfig returns at once, so the
     * counters keep the first values seen.
     */
    public boolean configLoaded = false;

    /**
     * requestAd holds the caller's implementation only through a weak reference.
     */
    public interface DownloadCallback {
        void onDownloadStarted();
        void onDownloadFinished();
        void onInstalled();
    }

    public InterstitialManager() {
        adnsMap = new HashMap<>();
        settingMap = new HashMap<>();
    }

    public static InterstitialManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * These static accessors read the counters from an explicitly passed manager rather than the
     * shared instance.
     */
    public static int getConfigVersion(InterstitialManager manager) {
        return manager.configVersion;
    }

    public static int getCfgInterval(InterstitialManager manager) {
        return manager.cfgInterval;
    }

    public static int getCfgRetry(InterstitialManager manager) {
        return manager.cfgRetry;
    }

    public static int getCfgLimit(InterstitialManager manager) {
        return manager.cfgLimit;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Copies the display fields of the first entity whose package name equals the options' app
     * name and whose icon URL equals the options' download URL. No list, an empty list or no match
     * returns a blank AdDetail. A null field in a scanned entity throws inside equals before any
     * setter runs; that is logged, and the blank result is returned.
     */
    public final AdDetail findAdData(CoinTaskState coinTaskState, AppWallOptions appWallOptions) {
        AdDetail entity = new AdDetail();

        try {

            if (coinTaskState.adEntities == null || coinTaskState.adEntities.size() <= 0) return entity;

            int count = coinTaskState.adEntities.size();
            for (int i = 0; i < count; i++) {
                StyleAdEntity temp = coinTaskState.adEntities.get(i);

                if (temp.mPkgName.equals(appWallOptions.getAppName())
                        && temp.mIconUrl.equals(appWallOptions.getDownloadUrl())) {
                    entity.setBtnText(temp.mBtnText);
                    entity.setVideoUrl(temp.mVideoUrl);
                    entity.setMainTitle(temp.mMainTitle);
                    entity.setSubTitle(temp.mSubTitle);
                    entity.setIconUrl(temp.mIconUrl);
                    entity.setDownloadUrl(temp.mDownloadUrl);
                    entity.setPkgName(temp.mPkgName);
                    entity.setJumpUrl(temp.mJumpUrl);
                    break;
                }

            }//endof for

        } catch (Throwable ignore) {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

        return entity;
    }

    /**
     * Maps the options onto AdDetail with fixed cross pairings, such as the icon URL field into
     * the main title and the download URL field into the icon URL. It then fills the detail
     * through AdNotifier with a new Quad and false.
     */
    public final AdDetail buildAdData(AppWallOptions appWallOptions) {
        AdDetail entity = new AdDetail();

        try {

            entity.setBtnText(appWallOptions.getDescription());
            entity.setVideoUrl("");
            entity.setMainTitle(appWallOptions.getIconUrl());
            entity.setSubTitle(appWallOptions.getAdId());
            entity.setIconUrl(appWallOptions.getDownloadUrl());
            entity.setDownloadUrl(appWallOptions.getCategory());
            entity.setPkgName(appWallOptions.getAppName());
            entity.setJumpUrl(appWallOptions.getVersion());
            entity.setExtra(appWallOptions.getExtra());
            entity.setPackageName(appWallOptions.getPackageName());

            Quad temp = Quad.create();
            AdNotifier.fill(entity, temp, false);

        } catch (Throwable ignore) {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

        return entity;
    }

    public void showInterstitial(Activity activity, Setting setting, AppWallOptions appWallOptions, int loadMode, String adTag, int interstitialStyle) {

        Context context = null;

        try {
            context = activity.getApplicationContext();
            // object2 must be the CachedAd stored by AdLoader6.loadWithCallback, because type 2
            // reads its first extra.
            CachedAd cachedAd = (CachedAd)setting.getObject2();

            // These stamps are the only link back to the Setting. Later, the landing URL holds the
            // UUID, click URL the placement, width the ad type, height the load mode, track URL
            // the tag and reward amount the style.
            appWallOptions.setLandingUrl(setting.getUuid());
            appWallOptions.setClickUrl(setting.getPlacementId());
            appWallOptions.setWidth(setting.getAdType());
            appWallOptions.setHeight(loadMode);
            appWallOptions.setTrackUrl(adTag);
            appWallOptions.setRewardAmount(interstitialStyle);
            initConfig(context);

            RemoteConfig pwsetting = UpdateManager.getInstance().getConfigStore();

            // Stored before the activity starts, so requestAd and handleClosed can resolve the
            // Setting from the options.
            settingMap.put(appWallOptions.getLandingUrl(), setting);

            if (setting.getAdType() == 2) {

                InterstitialData interstitiaData = InterstitialDataFactory
                        .build(pwsetting.getStepLimit(), appWallOptions, setting.getOrientation(), cachedAd.getExtra1());
                Intent intent = new Intent(context, InterstitialActivity.class);
                intent.putExtra(InterstitialActivity.EXTRA_AD_OPTIONS, appWallOptions);
                intent.putExtra(InterstitialActivity.EXTRA_INTERSTITIAL_DATA, interstitiaData);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else if (setting.getAdType() == 4) {

                String cacheKey = cacheDirApk;
                // On API 28 and above the path is rewritten with replaceAll, so
                // BaseAsyncTask.pattern is treated as a regular expression.
                if (Build.VERSION.SDK_INT >= 28) {
                    cacheKey = cacheDirApk.replaceAll(BaseAsyncTask.pattern, BaseAsyncTask.replacement);
                }

                Intent intent = new Intent(context, FullInterstitialActivity.class);
                intent.putExtra(FullInterstitialActivity.EXTRA_INTERSTITIAL_DATA, appWallOptions);
                intent.putExtra(FullInterstitialActivity.EXTRA_URL, cacheKey);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }

            // Event 4 is reported for every ad type, even those that start no activity.
            StatisticsReporter.getInstance().reportAsyncSimple(
                    activity.getApplicationContext(),
                    4,
                    1,
                    "",
                    loadMode,
                    adTag,
                    setting.getPlacementId(),
                    configVersion,
                    cfgInterval,
                    cfgRetry,
                    cfgLimit,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    interstitialStyle,
                    appWallOptions.getRewardLimit(),
                    appWallOptions.getTag(),
                    "",
                    "",
                    -1,
                    appWallOptions.getAppName(),
                    appWallOptions.getAdId(),
                    appWallOptions.getChannel()
            );

            // onShowed fires once startActivity returns, not when the activity becomes visible.
            if (setting.getInterstitialListener() != null) setting.getInterstitialListener().onShowed();

        } catch (Throwable ignore) {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    public final void initConfig(Context context) {

        try {
            if (this.configLoaded) return;

            // use cached remote config
            RemoteConfig pwsetting = UpdateManager.getInstance().getConfigStore();
            if (pwsetting != null) {
                configVersion = 343;
                cfgInterval = pwsetting.getStartVersion();
                cfgRetry = pwsetting.getEndVersion();
                cfgLimit = pwsetting.getMinVersion();
                this.configLoaded = true;
            }


        } catch (Throwable ignore) {}
    }

    /**
     * handleClosed runs first, so the listener gets onClosed and the Setting leaves settingMap
     * before event 5007 is sent. The report fields come back from the stamped options: height
     * gives the load mode, click URL the placement and landing URL the UUID.
     */
    public void reportImpression(Context context, AppWallOptions appWallOptions) {

        try {

            handleClosed(context, appWallOptions);

            StatisticsReporter.getInstance().reportAsyncSimple(
                    context,
                    5007,
                    1,
                    "",
                    appWallOptions.getHeight(),
                    appWallOptions.getTrackUrl(),
                    appWallOptions.getClickUrl(),
                    configVersion,
                    cfgInterval,
                    cfgRetry,
                    cfgLimit,
                    0,
                    appWallOptions.getLandingUrl(),
                    String.valueOf(appWallOptions.getWidth()),
                    appWallOptions.getRewardAmount(),
                    appWallOptions.getRewardLimit(),
                    appWallOptions.getTag(),
                    "",
                    "",
                    -1,
                    appWallOptions.getAppName(),
                    appWallOptions.getAdId(),
                    appWallOptions.getChannel()
            );

        } catch (Throwable ignore) {
            DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    public void requestAd(Context context, AppWallOptions appWallOptions, Quad quad, DownloadCallback downloadCallback) {

        try {
            WeakReference<DownloadCallback> downloadCallbackWeakReference = new WeakReference<>(downloadCallback);

            // If handleClosed already removed the entry, setting is null and the next line throws;
            // that is caught and logged.
            Setting setting = settingMap.get(appWallOptions.getLandingUrl());
            Object object2 = setting.getObject();
            AdDetail entity = new AdDetail();

            // Height holds the load mode: 5 searches the task state in the Setting's object, 6 and
            // 8 build from the options, and any other value keeps a blank AdDetail.
            if (appWallOptions.getHeight() == 5) {
                entity = findAdData((CoinTaskState)object2, appWallOptions);
            }

            if (appWallOptions.getHeight() == 6 || appWallOptions.getHeight() == 8) {
                entity = buildAdData(appWallOptions);
            }

            // The first code 5 request looks up the entity through AdController, reports event 4
            // for it, and caches it; later requests for the same Setting reuse the cached entity.
            if (appWallOptions.getHeight() == 5 && adnsMap != null) {
                StyleAdEntity adnEntity = adnsMap.get(setting);

                if (adnEntity == null) {

                    DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));

                    adnEntity = AdController.getInstance()
                            .findAdEntityByInfo((CoinTaskState) object2, appWallOptions);
                    AdController.getInstance()
                            .reportAdEvent(4, adnEntity, "", (CoinTaskState) object2);
                    adnsMap.put(setting, adnEntity);

                } else {
                    DebugLog.logInfoTagged(logTag, XorStringUtil.xorDecode(""));
                }

            }//endof if


            // The listener receives this manager, the options, the Setting, its object and the
            // weak download callback.
            AdNotifier.fill(context, entity, quad, new AdEventListener2(
                this, appWallOptions, context, object2, setting, downloadCallbackWeakReference
            ), null);



        } catch (Throwable ignore) {
            DebugLog.logError(logTag, XorStringUtil.xorDecode("") + ignore.toString());
        }

    }

    public void handleClosed(Context context, AppWallOptions appWallOptions) {
        if (settingMap.get(appWallOptions.getLandingUrl()) != null
                && settingMap.get(appWallOptions.getLandingUrl()).getInterstitialListener() != null) {
            // The map is read up to three times, but the entry is removed whether or not a
            // listener existed.
            settingMap.get(appWallOptions.getLandingUrl()).getInterstitialListener().onClosed();
        }
        settingMap.remove(appWallOptions.getLandingUrl());

    }

    /**
     * Sends event 5008 with the same fields as reportImpression, but leaves settingMap and the
     * listener untouched.
     */
    public void reportAdClosed(Context context, AppWallOptions appWallOptions) {

        try {

            StatisticsReporter.getInstance().reportAsyncSimple(
                    context,
                    5008,
                    1,
                    "",
                    appWallOptions.getHeight(),
                    appWallOptions.getTrackUrl(),
                    appWallOptions.getClickUrl(),
                    configVersion,
                    cfgInterval,
                    cfgRetry,
                    cfgLimit,
                    0,
                    appWallOptions.getLandingUrl(),
                    String.valueOf(appWallOptions.getWidth()),
                    appWallOptions.getRewardAmount(),
                    appWallOptions.getRewardLimit(),
                    appWallOptions.getTag(),
                    "",
                    "",
                    -1,
                    appWallOptions.getAppName(),
                    appWallOptions.getAdId(),
                    appWallOptions.getChannel()
            );

        } catch (Throwable ignore) {DebugLog.logInfoTagged(logTag, "" + ignore.toString());}

    }


    /**
     * Its static field is created when the holder class first loads, so every caller shares one
     * manager and its maps.
     */
    private static class InstanceHolder {
        public static InterstitialManager getInstance = new InterstitialManager();

        public static InterstitialManager getInstance() {
            return getInstance;
        }
    }

}
