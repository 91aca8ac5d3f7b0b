/*
 * Loads, picks, shows and reports coin-task ads through the TMSDK ad and coin managers, all held
 * in one shared instance. requestAds refreshes remote-config values and device identity into
 * shared fields, then hands a PlacementLoadTask to a thread pool. fetchCoinTaskAds fills a
 * CoinTaskState with fetched ads bound to available coin tasks, while loadCoinTaskAd fills it with
 * one ad from AdCoinCache instead. The load methods pass callbacks that later turn that state into
 * AdInfo, AdDetail or AppWallOptions by random or rule-based choice, and showAd,
 * registerClickListeners and fetchAndCacheAd send display and click events through reportAdEvent.
 * Until init runs, adManager, coinManager and settingAdCache are null; many methods catch every
 * Throwable and log it, so failures mostly show up as null or empty results.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renrazo.ad.stragegy.AdInfo;
import com.pw.us.Setting;
import com.tmsdk.ManagerCreator;
import com.tmsdk.TMSDKContext;
import com.tmsdk.module.ad.AdConfig;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.SubmitResultItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SplashDispatcher {
    /**
     * 场景Id
     */
    public int sceneCode = 343;
    /**
     * These three values are filled by loadConfig from the remote config's start, end and min
     * version values. They are passed unchanged into every StatisticsReporter call and stay 0
     * until loadConfig finds a config.
     */
    public int configValue3;
    public int configValue2;
    public int configValue1;

    /**
     * 全局TAG
     */
    public static final String TAG = "";

    /**
     * 默认值
     */
    public static final String defaultValue = XorStringUtil.xorDecode("");

    /**
     * 回调cpm广告任务状态
     */
    public interface LoadCallback {
        /**
         * Receives the CoinTaskState that requestAds creates and hands to PlacementLoadTask
         * together with this callback.
         */
        void onLoaded(CoinTaskState info);
    }

    /**
     * 随机选取一条广告生成AdInfo
     */
    public final AdInfo buildAdInfo(CoinTaskState info) {

        // Stays null when the state has no entities or a step throws; the catch only logs.
        AdInfo adInfo = null;

        try {
            if (info.adEntities != null && info.adEntities.size() > 0) {
                // The index comes from DeviceIdProvider.randomIndex over the list size. Any entity
                // may be chosen; no filtering by jump or download URL is done here.
                int index = DeviceIdProvider.randomIndex(0, info.adEntities.size());

                StyleAdEntity entity = info.adEntities.get(index);

                // Subtitle goes first and main title second in AdInfo's constructor.
                // findEntityByInfo later maps an AdInfo back to its entity using only the package
                // name and icon URL.
                adInfo = new AdInfo(entity.mSubTitle, entity.mMainTitle, entity.mIconUrl, entity.mPkgName, entity.mBtnText, defaultValue);
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }

        return adInfo;
    }

    /**
     * 根据包名和图标地址查找实体
     */
    public final StyleAdEntity findAdEntityByDetail(CoinTaskState info, VideoAdController view) {
        StyleAdEntity findItem = null;

        try {
            if (info.adEntities != null && info.adEntities.size() > 0) {
                int size = info.adEntities.size();
                // An entity matches only when its package name and icon URL both equal the view's
                // AdDetail values. The first match wins, so duplicates of that pair resolve to the
                // earliest entity. A null view, or an entity with a null package name, throws into
                // the catch and yields null.
                AdDetail adInfo = view.getAdInfo();
                for (int i = 0; i < size; i++) {
                    StyleAdEntity entity = info.adEntities.get(i);
                    if (entity.mPkgName.equals(adInfo.getPkgName()) && entity.mIconUrl.equals(adInfo.getIconUrl())) {
                        findItem = entity;
                        break;
                    }
                }
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }

        return findItem;
    }

    /**
     * 根据包名和图标地址查找实体
     */
    public StyleAdEntity findAdEntityByInfo(CoinTaskState info, AppWallOptions adInfo) {
        StyleAdEntity findItem = null;

        try {
            if (info.adEntities != null && info.adEntities.size() > 0) {
                int size = info.adEntities.size();

                for (int i = 0; i < size; i++) {
                    StyleAdEntity entity = info.adEntities.get(i);
                    // buildClickInfoFromBatch stores the entity's package name in appName and its
                    // icon URL in downloadUrl. Comparing those two fields therefore finds the
                    // entity that produced the options.
                    if (entity.mPkgName.equals(adInfo.getAppName()) && entity.mIconUrl.equals(adInfo.getDownloadUrl())) {
                        findItem = entity;
                        break;
                    }
                }
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }

        return findItem;
    }

    /**
     * 转换为AdDetail
     */
    public final AdDetail toAdDetail(CoinTaskState info, AdInfo adInfo) {
        // Always returns a non-null AdDetail; when nothing matches it stays as freshly
        // constructed. Jump URL and unique key are not copied here, unlike in
        // buildAdDetailFromBatch.
        AdDetail bean = new AdDetail();

        try {
            if (info.adEntities != null && info.adEntities.size() > 0) {
                int size = info.adEntities.size();
                for (int i = 0; i < size; i++) {
                    StyleAdEntity entity = info.adEntities.get(i);
                    if (entity.mPkgName.equals(adInfo.getPkgName()) && entity.mIconUrl.equals(adInfo.getIconUrl())) {
                        bean.setBtnText(entity.mBtnText);
                        bean.setVideoUrl(entity.mVideoUrl);
                        bean.setMainTitle(entity.mMainTitle);
                        bean.setSubTitle(entity.mSubTitle);
                        bean.setIconUrl(entity.mIconUrl);
                        bean.setDownloadUrl(entity.mDownloadUrl);
                        bean.setPkgName(entity.mPkgName);
                        break;
                    }
                }


            }
        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }

        return bean;
    }

    /**
     * 根据CoinTaskState实体信息构建AdDetail
     */
    public final AdDetail buildAdDetailFromBatch(CoinTaskState info, Setting item, AdParams3 params1) {
        AdDetail bean = new AdDetail();

        try {
            /**
             *  已取自缓存时直接使用第一条，否则从广告池中选取，其余内容广告进行缓存；
             */
            StyleAdEntity winRaw = null;
            if (info.adEntities != null && info.adEntities.size() > 0) {
                // loadCoinTaskAd sets isFinished when the ad came from AdCoinCache. That state
                // holds exactly one entity, so index 0 is used and nothing is cached again.
                boolean hasCache = info.isFinished;
                if (hasCache) {
                    winRaw = info.adEntities.get(0);
                    DebugLog.logInfoTagged(TAG, "");
                } else {
                    int size = info.adEntities.size();
                    List<StyleAdEntity> contentAdList = new ArrayList<>();
                    List<StyleAdEntity> appAdList = new ArrayList<>();

                    // Entities without a jump URL count as content ads, the rest as app ads.
                    // Example: 5 entities, 3 without a jump URL, gives content 3 and app 2.
                    for (StyleAdEntity bean2 : info.adEntities) {
                        if (TextUtils.isEmpty(bean2.mJumpUrl)) {
                            contentAdList.add(bean2);
                        } else {
                            appAdList.add(bean2);
                        }
                    }


                    DebugLog.logInfoTagged(TAG, String.format("", size, contentAdList.size(), appAdList.size()));
                    // The upper bound always holds because content ads are a subset of all
                    // entities. In practice this branch needs at least one content ad.
                    if (contentAdList.size() > 0 && contentAdList.size() <= size) {
                        // When app ads exist and the config is not in sample, a random app ad wins
                        // and every content ad stays in the list for caching. Otherwise a content
                        // ad is drawn and removed, so it is not also cached. Trace with 5
                        // entities, 3 content, in sample: one content ad wins and 2 are cached.
                        if (contentAdList.size() < size && !UpdateManager.getInstance().getConfigStore().isInSample()) {
                            int winCpmRandomIndex = DeviceIdProvider.randomIndex(0, appAdList.size());
                            winRaw = appAdList.get(winCpmRandomIndex);
                            DebugLog.logInfoTagged(TAG, "");

                        } else {
                            if (contentAdList.size() != size) {
                                DebugLog.logInfoTagged(TAG, "");
                            }
                            int winRandomIndex = DeviceIdProvider.randomIndex(0, contentAdList.size());
                            winRaw = contentAdList.remove(winRandomIndex);
                        }

                        //cpm任务列表，进行缓存
                        if (contentAdList.size() > 0) {
                            // Each leftover content ad is paired with its coin task from taskMap,
                            // so the cache can later hand back both. loadCoinTaskAd recovers them
                            // through pollAd and getCoinTask. The cache key is the item's
                            // placement ID.
                            Map<StyleAdEntity, CoinTask> rawList = new HashMap<>();
                            for (StyleAdEntity bean2 : contentAdList) {
                                rawList.put(bean2, info.taskMap.get(bean2));
                            }
                            AdCoinCache.getInstance(AppInitPresenter.getInstance().getContext()).cacheAds(item.getPlacementId(), rawList);

                        }

                    } else {
                        // This path is taken when there are no content ads at all; any entity is
                        // drawn at random.
                        int index = DeviceIdProvider.randomIndex(0, size);
                        winRaw = info.adEntities.get(index);
                    }

                }

                // winRaw is non-null here because every branch above assigns it from a non-empty
                // list.
                bean.setBtnText(winRaw.mBtnText);
                bean.setVideoUrl(winRaw.mVideoUrl);
                bean.setMainTitle(winRaw.mMainTitle);
                bean.setSubTitle(winRaw.mSubTitle);
                bean.setIconUrl(winRaw.mIconUrl);
                bean.setDownloadUrl(winRaw.mDownloadUrl);
                bean.setPkgName(winRaw.mPkgName);
                bean.setJumpUrl(winRaw.mJumpUrl);
                bean.setUniqueKey(winRaw.mUniqueKey);

                // These two setters replace the entity's video URL and unique key, which were set
                // just above. The returned AdDetail carries params1's values for both fields.
                bean.setVideoUrl(params1.videoUrl);
                bean.setUniqueKey(params1.uniqueKey);
            }

            // The UUID is set even when there are no entities, so an empty state still yields an
            // AdDetail tagged with the item's UUID.
            if (item != null) {
                bean.setUuid(item.getUuid());
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }

        return bean;
    }

    /**
     * 根据CoinTaskState实体信息随机构建点击广告数据
     */
    public final AppWallOptions buildClickInfoFromBatch(CoinTaskState info, Setting mItem) {
        AppWallOptions bean = new AppWallOptions();

        try {
            if (info.adEntities != null && info.adEntities.size() > 0) {

                int index = DeviceIdProvider.randomIndex(0, info.adEntities.size());

                StyleAdEntity entity = info.adEntities.get(index);

                // The entity's fields go into shifted AppWallOptions slots: description holds the
                // button text, iconUrl the main title, adId the subtitle, downloadUrl the icon
                // URL, category the download URL, version the jump URL, appName the package name
                // and tag the unique key. findAdEntityByInfo and showAd's statistics call both
                // depend on this layout.
                bean.setDescription(entity.mBtnText);
                bean.setIconUrl(entity.mMainTitle);
                bean.setAdId(entity.mSubTitle);
                bean.setDownloadUrl(entity.mIconUrl);
                bean.setCategory(entity.mDownloadUrl);
                bean.setVersion(entity.mJumpUrl);
                // Channel first gets the reference that pickAdEntity stored in extras under this
                // unique key. The block below replaces it when the item's AdInfo has a non-empty
                // image URL.
                bean.setChannel(info.extras.get(entity.mUniqueKey));
                bean.setAppName(entity.mPkgName);
                bean.setTag(entity.mUniqueKey);


                // If object3 is not an AdInfo, the cast fails and the inner catch swallows it, so
                // the channel from extras is kept.
                if(mItem.getObject3()!=null){
                    try{
                        AdInfo adInfo = (AdInfo) mItem.getObject3();
                        if(adInfo!=null){
                            if(StringUtils.isNotEmpty(adInfo.getImageUrl())){
                                bean.setChannel(adInfo.getImageUrl());
                            }
                        }
                    }catch(Throwable t3){}
                }


                // rewardLimit is 1 for entities with a jump URL and 2 for entities with only a
                // download URL. It is not set when both are empty. showAd reports this value in
                // its statistics.
                if (!TextUtils.isEmpty(entity.mJumpUrl)) {
                    bean.setRewardLimit(1);
                } else {
                    if (!TextUtils.isEmpty(entity.mDownloadUrl)) {
                        bean.setRewardLimit(2);
                    }
                }
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }

        return bean;
    }

    /**
     * 上报状态
     */
    public void reportAdEvent(int type, StyleAdEntity entity, String reason, CoinTaskState info) {
        // type picks the AdManager callback: 3 display, 4 click, 5 download start, 6 download
        // succeeded, 7 install, 8 activation. Any other value does nothing. Each call has its own
        // catch, so a failure is only logged.
        switch (type) {
            case 3: //展示
                try {
                    adManager.onAdDisplay(entity);
                } catch (Throwable t) {
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
                }
                break;
            case 4: //点击
                try {
                    adManager.onAdClick(entity);
                } catch (Throwable t) {
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
                }
                break;
            case 5: //下载开始

                try {
                    adManager.onAdAppDownloadStart(entity);
                } catch (Throwable t) {
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
                }
                break;
            case 6: //下载成功
                try {
                    // An empty or null reason is replaced before the call, so
                    // onAdAppDownloadSucceed never gets a null reason from here.
                    if (TextUtils.isEmpty(reason)) {
                        reason = "";
                    }
                    adManager.onAdAppDownloadSucceed(entity, reason);
                } catch (Throwable t) {
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
                }

                break;
            case 7: //安装
                try {
                    adManager.onAdAppInstall(entity);
                } catch (Throwable t) {
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
                }

                break;
            case 8: //激活
                try {
                    // Activation is the only event that also submits the entity's coin task. If
                    // onAdAppActive throws, the submission is skipped.
                    adManager.onAdAppActive(entity);
                    //提交金币任务
                    submitCoinTask(info, entity);
                } catch (Throwable t) {
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击控件监听注册
     */
    public void registerClickListeners(Activity act, Setting item, int sourceType) {
        try {

            // Without both a registration view group and a click view list, nothing is wired and
            // no display is reported.
            if (item.getRegViewGroup() == null || item.getClickViewList() == null) {
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
            } else {
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
                // In this method the item's slots hold object2 a CachedAd, object a CoinTaskState
                // and object3 an AdInfo. A slot of another type throws ClassCastException, which
                // the outer catch logs as an error.
                CachedAd result = (CachedAd) item.getObject2();
                AdParams3 params = AdLoader6.getInstance().toAdResult(result);
                params.loaderConfig = AdLoader6.getInstance().resolveLimit(act.getApplicationContext(), item);
                CoinTaskState info = (CoinTaskState) item.getObject();

                AdInfo info1 = (AdInfo) item.getObject3();

                StyleAdEntity entity = findEntityByInfo(info, info1);

                /**
                 * 注册点击监听
                 */
                if (item.getRegViewGroup() != null) {
                    // The group gets an AdClickListener and each listed child view gets an
                    // AdClickListener2. They all share the same params, entity and AdInfo.
                    item.getRegViewGroup().setOnClickListener(new AdClickListener(this, act, params, item, sourceType, entity, info1));
                }


                if (item.getClickViewList() != null) {
                    if (item.getClickViewList().size() > 0) {
                        int size = item.getClickViewList().size();

                        for (int i = 0; i < size; i++) {
                            View clickView = item.getClickViewList().get(i);
                            clickView.setOnClickListener(new AdClickListener2(this, act, params, item, sourceType, entity, info1));
                        }
                    }
                }


                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));

                // The order is statistics report, then the listener's onShowed, then the display
                // event to AdManager. A throw in the report call skips the later two.
                StatisticsReporter.getInstance().reportAsyncSimple(act.getApplicationContext(), 4, 1, "", params.slotType, params.sourceName, item.getPlacementId(),
                        sceneCode, configValue1, configValue2, configValue3, 0, item.getUuid(), String.valueOf(item.getAdType()), sourceType, 2, entity.mUniqueKey, "", "", -1, info1.getPkgName(), info1.getTitle(), info1.getImageUrl());


                if (item.getAdListener() != null) {
                    item.getAdListener().onShowed();
                }

                reportAdEvent(3, entity, "", info);
            }


        } catch (Throwable t) {
            DebugLog.logError(TAG, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 加载
     */
    public void loadAndShowAd(Activity act, final Setting item, final int sourceType, String sourceName, final int slotType) {
        try {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + sourceName);
            final Context ctx = act.getApplicationContext();
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
            if (item != null) {
                // This method uses a different slot layout: object3 holds the CoinTaskState and
                // object holds a VideoAdController.
                CoinTaskState info1 = (CoinTaskState) item.getObject3();
                VideoAdController view = (VideoAdController) item.getObject();
                AdDetail adInfo = view.getAdInfo();
                // jumpStatus is 2 without a jump URL and 1 with one, the same convention
                // executeAdLoad uses for adType.
                int jumpStatus = TextUtils.isEmpty(view.getAdInfo().getJumpUrl()) ? 2 : 1;
                String actionType = TextUtils.isEmpty(view.getAdInfo().getBtnText()) ? XorStringUtil.xorDecode("") : view.getAdInfo().getBtnText();
                CachedAd result = (CachedAd) item.getObject2();
                AdParams3 params = result.toAdResult();

                // AdEventListener is given everything needed to report events during playback; the
                // orientation comes from the item.
                view.show(new AdEventListener(this, ctx, sourceType, sourceName, item, slotType, jumpStatus, actionType, params, adInfo, info1, view), item.getOrientation());
            }


        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 加载
     */
    public void loadAdWithCallback(Activity act, final Setting item, final int sourceType, String sourceName, final int slotType, final AdLoader6.FallbackCallback callback) {
        try {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + sourceName);
            final Context ctx = act.getApplicationContext();
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
            if (item != null) {
                // Slot 104 is the value fetchCoinTaskAds checks to take the ad count from remote
                // config instead of adNum. CallbackLoadHandler gets the loaded state.
                CachedAd result = (CachedAd) item.getObject2();
                AdParams3 params = result.toAdResult();
                requestAdsDefault(ctx, item, 104, new CallbackLoadHandler(this, item, params, ctx, sourceType, sourceName, slotType, act, callback));
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }
    }


    /**
     * 加载CPM广告
     */
    public void requestAds(Context ctx, Setting item, final int slotType, final int adNum, final LoadCallback callback) {
        RemoteConfig config = UpdateManager.getInstance().getConfigStore();
        // A remote limit value of 0 stops the request before any loading: the item is notified of
        // an error and the callback is never called. When the config is null, this check is
        // skipped.
        if (config != null && config.getLimitValue() == 0) {
            AdLoader6.getInstance().notifyError(item);
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
            return;
        }
        // Each request starts with fresh state marked not ready. executeDirectAd and executeAdLoad
        // take their failure path while isReady is false.
        final CoinTaskState info = new CoinTaskState();
        info.isReady = false;

        /**
         * 加载常量（展示、报告相关）
         */
        loadConfig(ctx);

        // The Android ID and login key go into shared fields that fetchCoinTaskAds and
        // submitCoinTask read. A later request overwrites them for any work still pending.
        this.accountId = (DeviceInfo.getAndroidId(ctx));
        this.loginKey = (DeviceIdProvider.getLoginKey(ctx));
        DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + DeviceInfo.getDeviceId2(ctx));


        // The GUID is only logged, and a failure to read it is ignored.
        try {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + TMSDKContext.getGUID());
        } catch (Throwable t) {
        }

        // Loading continues on a pool thread, so requestAds returns before the callback runs.
        ThreadPools.execute(new PlacementLoadTask(this, slotType, item, info, adNum, callback, ctx));


    }


    /**
     * 加载CPM广告
     */
    public void requestAdsDefault(Context ctx, Setting item, final int slotType, final LoadCallback callback) {
        // Uses a fixed ad count of 2.
        requestAds(ctx, item, slotType, 2, callback);
    }


    /**
     * The flag is true when the random draw is at most the configured sample value. If the config
     * is null or any call throws, the catch leaves it false.
     */
    public boolean isAdEnabled(Context context) {
        boolean flag = false;
        try {
            RemoteConfig config = UpdateManager.getInstance().getConfigStore();
            int limitRandomMax = config.getSampleValue();
            int randomValue = RandomHelper.randomBetween(1, 11);
            flag = randomValue <= limitRandomMax;
        } catch (Throwable throwable) {
            DebugLog.logInfoTagged(TAG, "" + throwable.toString());
        }
        return flag;
    }

    /**
     * 展示
     */
    public void showAd(Activity act, final Setting item, int sourceType, String sourceName, int slotType) {
        try {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
            if (item == null) {
                return;
            }
            // Here object holds the CoinTaskState built by the load path.
            CoinTaskState info = (CoinTaskState) item.getObject();

            /**
             * 生成点击广告数据
             */
            AppWallOptions bean = buildClickInfoFromBatch(info, item);
            /**
             * 展示广告
             */
            InterstitialManager.getInstance().showInterstitial(act, item, bean, sourceType, sourceName, slotType);

            // The trailing statistics fields come from the shifted AppWallOptions slots: appName
            // is the package name, adId the subtitle and channel the reference or image URL.
            StatisticsReporter.getInstance().reportAsyncSimple(act.getApplicationContext(), 3, 1, "", sourceType, sourceName, item.getPlacementId(),
                    sceneCode, configValue1, configValue2, configValue3, 0, item.getUuid(), String.valueOf(item.getAdType()), slotType, bean.getRewardLimit(), bean.getTag(), "", "", -1, bean.getAppName(), bean.getAdId(), bean.getChannel());

            /**
             * 展示上报
             */
            StyleAdEntity entity = findAdEntityByInfo(info, bean);
            // The display event goes out after the interstitial call and the statistics. The
            // entity is found again through the appName and downloadUrl match.
            reportAdEvent(3, entity, "", info);

        } catch (Throwable th) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + th.toString());
        }
    }


    /**
     * 加载
     */
    public void loadAdWithSource(Activity act, final Setting item, final int sourceType, String sourceName, final int slotType, final AdLoader6.FallbackCallback callback) {
        try {
            final Context ctx = act.getApplicationContext();
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
            if (item != null) {
                // Uses slot 103 and a FallbackLoadRunnable. Unlike loadAdWithCallback, it does not
                // read the item's CachedAd before requesting.
                requestAdsDefault(ctx, item, 103, new FallbackLoadRunnable(this, ctx, sourceType, sourceName, item, act, slotType, callback));
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }
    }


    /**************************** 这里是cpm部分的广告获取操作 **********************************/
    public CoinManager coinManager;
    /**
     * Stays null until init; reportAdEvent's calls then fail into their catch blocks.
     */
    public AdManager adManager;
    /**
     * 用户id
     */
    public String accountId;
    /**
     * 用户登录凭证
     */
    public String loginKey;

    /**
     * 获取单例
     */
    public static SplashDispatcher getInstance() {
        // Holder-class idiom: INSTANCE is created the first time InstanceHolder is initialized,
        // which the JVM does once and without races.
        return InstanceHolder.get3();
    }

    private static class InstanceHolder {
        public static SplashDispatcher INSTANCE = new SplashDispatcher();

        public static SplashDispatcher get3() {
            return INSTANCE;
        }
    }

    /**
     * 初始化广告与金币
     */
    public void init() {
        try {
            // If getManager or adManager.init throws, coinManager and settingAdCache stay null. A
            // null settingAdCache turns off click recording in fetchAndCacheAd. Calling init again
            // replaces the map and clears the recorded clicks.
            adManager = ManagerCreator.getManager(AdManager.class);
            adManager.init();
            //初始化金币sdk
            coinManager = ManagerCreator.getManager(CoinManager.class);
            settingAdCache = new HashMap<>();
        } catch (Throwable e) {
            DebugLog.logDebugTagged(TAG, "" + e.getMessage());

        }
    }

    public final void loadConfig(Context mCtx) {
        try {
            /**
             * 初始化配置信息
             */
            RemoteConfig mConfig = UpdateManager.getInstance().getConfigStore();
            // sceneCode and the three config values are refreshed only when a config exists;
            // otherwise earlier values remain. Errors are ignored.
            if (mConfig != null) {
                sceneCode = 343;
                configValue1 = mConfig.getStartVersion();
                configValue2 = mConfig.getEndVersion();
                configValue3 = mConfig.getMinVersion();
            }



        } catch (Throwable e4){}
    }

    /**
     * 获取金币任务广告
     */
    public final void fetchCoinTaskAds(CoinTaskState info, int sourceType, int adNum) {
        /**
         * 先获取金币任务
         */
        CoinRequestInfo requestInfo = new CoinRequestInfo();
        // Uses the identity that the last requestAds stored, so that call must have run first.
        requestInfo.accountId = (accountId);
        requestInfo.loginKey = (loginKey);
        ArrayList<CoinTaskType> configRet = new ArrayList<CoinTaskType>();
        Coin getTasksResult = new Coin();
        ArrayList<Integer> getTasksParam = new ArrayList<>();
        getTasksParam.add(sourceType);
        // GetTasks fills getTasksResult and configRet. Any non-zero status returns early and
        // leaves info's lists untouched, which are null for a fresh state.
        int getCoinStatus = coinManager.GetTasks(requestInfo, getTasksParam, getTasksResult, configRet);
        if (getCoinStatus != 0) {
            DebugLog.logInfoTagged(TAG,XorStringUtil.xorDecode(""));
            return;
        }


        List<AdConfig> addAdConfig = new ArrayList<>();
        Bundle adBundle = new Bundle();
        // The ad count comes from remote config when sourceType is 104, otherwise it is adNum,
        // such as 2 from requestAdsDefault. The channel number is the stored nick name.
        adBundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), sourceType == 104 ? UpdateManager.getInstance().getConfigStore().getAdNum() : adNum);
        adBundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), AppPrefs.getNickName(AppInitPresenter.getInstance().getContext()));
        AdConfig adBaseConfig = new AdConfig(sourceType, adBundle);
        addAdConfig.add(adBaseConfig);
        /**
         * 请求超时秒数，未配置时为5秒
         */
        RemoteConfig stage3= UpdateManager.getInstance().getConfigStore();
        // The timeout defaults to 5 seconds; a positive configured value replaces it and is turned
        // into milliseconds, so 8 becomes 8000.
        int multRequestTime = 5;
        if(stage3.getTimeoutSeconds()>0){
            multRequestTime = stage3.getTimeoutSeconds();
        }
        HashMap<AdConfig, List<StyleAdEntity>> multPositionAd = adManager.getMultPositionAdByList(addAdConfig, multRequestTime * 1000L);
        info.adEntities = (new ArrayList<>());
        info.taskMap = (new HashMap<>());

        // The lookup uses the same AdConfig instance that was put in the request list.
        List<StyleAdEntity> coinAdEntities = multPositionAd.get(adBaseConfig);


        /**
         * 配置信息
         */
        List<CoinTaskType> myCoinTasks = configRet;
        /**
         * 第一个任务类型下的金币任务
         */
        List<CoinTask> ads = myCoinTasks.get(0).coinTasks;
        // Only the first task type's tasks are read. An empty configRet throws out of this method,
        // since there is no catch here.
        for (CoinTask coinTask : ads) {
            if (coinTask.task_status == 1) {
                //任务可用时，为广告绑定任务
                if (coinAdEntities != null && coinAdEntities.size() > 0) {
                    for (StyleAdEntity ad : coinAdEntities) {
                        // Every entity is bound to the first available task (status 1) in list
                        // order. Later available tasks find all entities already mapped and add
                        // nothing. Example: tasks with status 0, 1, 1 and three ads map all three
                        // ads to the second task.
                        if (!info.taskMap.containsKey(ad)) {
                            info.taskMap.put(ad, coinTask);
                            info.adEntities.add(ad);
                        }
                    }
                }
            }
        }
    }

    /**
     * 上报金币任务
     */
    public final void submitCoinTask(CoinTaskState info, StyleAdEntity adBean) {
        try {
            ArrayList<CoinTask> coinTasks = new ArrayList<>();
            // Exactly one task is submitted: the one bound to this entity in taskMap.
            coinTasks.add(info.taskMap.get(adBean));

            CoinRequestInfo requestInfo = new CoinRequestInfo();

            requestInfo.accountId = (this.accountId);
            requestInfo.loginKey = (this.loginKey);
            ArrayList<SubmitResultItem> submitResult = new ArrayList<>();
            Coin mCoin = new Coin();
            int submitTasksResult = coinManager.SubmitBatchTask(requestInfo, coinTasks, mCoin, submitResult);
            if (submitTasksResult == 0) {
                // On status 0, only the first submit result's error code and coin count are
                // logged.
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + submitResult.get(0).errorCode + XorStringUtil.xorDecode("") + submitResult.get(0).coinNum);

            } else {
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + submitTasksResult);
            }
        } catch (Throwable e1) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + e1.toString());
        }
    }


    /**
     * 加载缓存
     */
    public final void loadCoinTaskAd(CoinTaskState info, String podId, AdCoinCache.AdSupplier callback) {

        // pollAd takes one cached element for podId, and the supplier callback is handed straight
        // to AdCoinCache.
        TaskType loadElement = AdCoinCache.getInstance(AppInitPresenter.getInstance().getContext()).pollAd(podId, callback);

        // Both collections are replaced even on a miss, so an empty poll leaves empty lists and
        // isFinished unchanged.
        info.adEntities = (new ArrayList<>());
        info.taskMap = (new HashMap<>());
        if (loadElement != null) {
            StyleAdEntity entity = TaskType.extractEntity(loadElement);
            // isFinished tells buildAdDetailFromBatch to use this single cached ad directly.
            info.isFinished = true;
            info.adEntities.add(entity);
            CoinTask task = AdCoinCache.getInstance(AppInitPresenter.getInstance().getContext()).getCoinTask(loadElement);
            info.taskMap.put(entity, task);
        }
    }


    /** 拉取成功时异步执行，否则上报失败并回调 */
    public final void executeDirectAd(Context ctx, final Setting item, final int sourceType, String sourceName, final int slotType, final CoinTaskState info, final AdLoader6.FallbackCallback callback) {
        try {
            // A ready state starts an async fetch for a randomly chosen AdInfo. Otherwise failure
            // statistics are sent (event 2, status 0) and the callback gets the CachedAd's
            // fallback code. Any throwable is swallowed without a log.
            if (info.isReady) {
                AdInfo domainResult = buildAdInfo(info);
                DirectFetchRunnable runnable = new DirectFetchRunnable(this, domainResult, item, info, sourceType, sourceName, ctx);
                AdAsyncTask task = new AdAsyncTask(runnable);
                // The task is tagged with the placement ID, slot and the chosen ad's package name.
                task.configure(item.getPlacementId(), sourceType, domainResult.getPkgName());
                task.executeOnExecutor(ThreadPools.targetTask, new Void[0]);
            } else {
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
                StatisticsReporter.getInstance().reportAsyncSimple(ctx, 2, 0, "", sourceType, sourceName, item.getPlacementId(), sceneCode, configValue1, configValue2, configValue3, 0, item.getUuid(), String.valueOf(item.getAdType()), slotType, 0, "", "", "", -1, "","","");
                if (callback != null) {
                    CachedAd result = (CachedAd) item.getObject2();
                    AdParams3 result2 = result.toAdResult();
                    callback.onFallback(result2.fallbackCode, callback);
                }
            }
        } catch (Throwable th) {
        }
    }

    /** 拉取成功时异步执行，否则上报失败并回调 */
    public final void executeAdLoad(Context ctx, final Setting item, final int sourceType, String sourceName, final int slotType, final CoinTaskState info, final AdLoader6.FallbackCallback callback) {
        try {
            if (info.isReady) {
                int adType = 0;
                String btnText = "";
                String pkgName = "";
                if (info.adEntities != null && !info.adEntities.isEmpty()) {
                    // adType, package name and subtitle come from the first entity, while
                    // domainResult is drawn at random, so with several entities they may describe
                    // different ads. adType is 1 with a jump URL, 2 without one, and 0 when there
                    // are no entities.
                    String jumpUrl = info.adEntities.get(0).mJumpUrl;
                    adType = TextUtils.isEmpty(jumpUrl) ? 2 : 1;
                    pkgName = info.adEntities.get(0).mPkgName;
                    btnText = info.adEntities.get(0).mSubTitle;
                }
                AdInfo domainResult = buildAdInfo(info);

                final AdAsyncTask task = new AdAsyncTask(new ExecuteFetchRunnable(this, ctx, sourceType, sourceName, item, slotType, adType, pkgName, btnText, domainResult, info));
                task.configure(item.getPlacementId(), sourceType, domainResult.getPkgName());
                task.executeOnExecutor(ThreadPools.targetTask, new Void[0]);
            } else {
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
                StatisticsReporter.getInstance().reportAsyncSimple(ctx, 2, 0, "", sourceType, sourceName, item.getPlacementId(), sceneCode, configValue1, configValue2, configValue3, 0, item.getUuid(), String.valueOf(item.getAdType()), slotType, 0, "", "", "", -1, "", "","");
                if (callback != null) {
                    CachedAd result = (CachedAd) item.getObject2();
                    AdParams3 result2 = result.toAdResult();
                    callback.onFallback(result2.fallbackCode, callback);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * 按配置选择类型加载cpm广告
     */
    public void loadTypedAd(Activity act, final Setting item, final int sourceType, String sourceName, final int slotType, final AdLoader6.FallbackCallback callback) {
        try {
            final Context ctx = act.getApplicationContext();
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
            if (item != null) {
                // A splash mode of 1 selects slot 103; any other value selects 102.
                int source = UpdateManager.getInstance().getConfigStore().getSplashMode() == 1 ? 103 : 102;
                requestAdsDefault(ctx, item, source, new TypedLoadCallback(this, ctx, item, sourceType, sourceName, slotType, callback));
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 按配置选择类型加载cpm广告
     */
    public void loadSecondaryAd(Activity act, final Setting item, final int sourceType, String sourceName, final int slotType, final AdLoader6.FallbackCallback callback) {
        try {
            final Context ctx = act.getApplicationContext();
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));

            if (item != null) {
                // Same choice as loadTypedAd, but driven by the config's ad mode.
                int source = UpdateManager.getInstance().getConfigStore().getAdMode() == 1 ? 103 : 102;
                requestAdsDefault(ctx, item, source, new SecondaryLoadCallback(this, ctx, item, sourceType, sourceName, slotType, callback));
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /** 上报点击广告日志  */
    public final void fetchAndCacheAd(Context ctx, final Setting item, AdParams3 params, final int sourceType, final Quad notify) {
        try {
            // This method reads object as the CoinTaskState and object3 as the AdInfo whose entity
            // was clicked.
            CoinTaskState info = (CoinTaskState) item.getObject();

            AdInfo domainResult = (AdInfo) item.getObject3();

            AdDetail adInfo = toAdDetail(info, domainResult);

            final StyleAdEntity entity = findEntityByInfo(info, domainResult);

            /**
             * 点击上报
             */
            if (settingAdCache != null) {
                // settingAdCache records the first click per item, so the click event reaches
                // AdManager once per Setting while notifyAds still runs on every call. Lookups
                // rely on Setting's equals and hashCode.
                StyleAdEntity cacheEntity = settingAdCache.get(item);
                if (cacheEntity == null) {
                    DebugLog.logInfoTagged(TAG,XorStringUtil.xorDecode(""));
                    reportAdEvent(4, entity, "", info);
                    settingAdCache.put(item, entity);
                } else {
                    DebugLog.logInfoTagged(TAG,XorStringUtil.xorDecode(""));
                }
            }

            // FetchCallback receives the entity, state and details it needs for the later download
            // and install events.
            AdNotifier.notifyAds(ctx, adInfo, notify, new FetchCallback(this, item, entity, info, ctx, params, sourceType, domainResult, adInfo), null);
        } catch (Throwable th) {
            DebugLog.logError(TAG, XorStringUtil.xorDecode("") + th.toString());
        }
    }

    /**
     * 已上报点击的广告
     */
    public HashMap<Setting, StyleAdEntity> settingAdCache;

    /**
     * 根据AdInfo查找实体
     */
    public final StyleAdEntity findEntityByInfo(CoinTaskState info, AdInfo adInfo) {
        // Matches by package name and icon URL, the same pair buildAdInfo copies into AdInfo.
        // registerClickListeners and fetchAndCacheAd use it to recover the entity.
        StyleAdEntity findItem = null;

        try {
            if (info.adEntities != null && info.adEntities.size() > 0) {
                int size = info.adEntities.size();

                for (int i = 0; i < size; i++) {
                    StyleAdEntity entity = info.adEntities.get(i);
                    if (entity.mPkgName.equals(adInfo.getPkgName()) && entity.mIconUrl.equals(adInfo.getIconUrl())) {
                        findItem = entity;
                        break;
                    }
                }
            }

        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + t.toString());
        }

        return findItem;
    }

    /** 选取可展示的广告  */
    public final StyleAdEntity pickAdEntity(CoinTaskState info) {
        StyleAdEntity mBean = null;
        try {
            List<StyleAdEntity> adList = info.adEntities;
            if (adList == null || adList.isEmpty()) {
                return null;
            }
            // Only the first entity with both a jump URL and an icon URL gets the encryption
            // attempt. When the reference comes back empty, the loop continues and that same
            // entity can still win through the download-URL check.
            boolean cpgAdChose = false;
            for (StyleAdEntity entry : adList) {
                /**
                 * 首个带跳转链接和图标的广告，经加密接口换取链接后优先使用
                 */
                if (!cpgAdChose && !TextUtils.isEmpty(entry.mJumpUrl) && !TextUtils.isEmpty(entry.mIconUrl)) {
                    cpgAdChose = true;
                    CryptoHelper mCryptoUtils = new CryptoHelper();
                    JSONObject mJsonObject = new JSONObject();
                    // The JSON payload carries the entity's icon URL and jump URL under keys from
                    // XorStringUtil.
                    mJsonObject.put(XorStringUtil.xorDecode(""), entry.mIconUrl);
                    mJsonObject.put(XorStringUtil.xorDecode(""), entry.mJumpUrl);
                    String encryptStr = mCryptoUtils.encrypt(XorStringUtil.xorDecode(""), mJsonObject.toString());
                    JSONObject encryptJsonObject = new JSONObject(encryptStr);
                    String reference = encryptJsonObject.optString(XorStringUtil.xorDecode(""));
                    if (!TextUtils.isEmpty(reference)) {
                        // The reference is stored in extras under the unique key;
                        // buildClickInfoFromBatch later reads it as the channel.
                        info.extras.put(entry.mUniqueKey, reference);
                        return entry;
                    }
                }
                // Otherwise the first entity with a download URL is returned.
                if (!TextUtils.isEmpty(entry.mDownloadUrl)) {
                    return entry;
                }
            }
        } catch (Throwable th) {
        }
        // This is reached when no entity qualifies or when a step throws, and returns null in both
        // cases.
        return mBean;
    }
}
