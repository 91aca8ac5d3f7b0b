/*
 * Requests, caches, parses, shows and reports reward-video, native, interstitial and splash ads
 * for a Setting. A request method first checks a per-ad-type response cache in AppPrefs: a fresh
 * entry is replayed straight into the matching handle method, otherwise a LoadTask with a handler
 * for that kind runs on ThreadPools.requestExecutor. The handle methods parse the response and may
 * cache it. On success they put the built ad object into the Setting, report and notify; on
 * failure they report and call the fallback. Show methods later read those objects back, and the
 * four static trackParam fields go into every report.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pw.bu.splash.SplashAdView;
import com.renrazo.ad.stragegy.AdInfo;
import com.pw.us.Setting;

/**
 * 广告加载管理类
 * 负责各种类型广告的加载、显示和事件处理
 */
public class AdLoader5 {

    /**
     * Log tag for this class. Several methods take a parameter that is also called tag and shadows
     * this field, so they write AdLoader5.tag for logging and use the parameter only as a report
     * field.
     */
    public static final String tag = "";

    // 上报参数
    public static int trackParamOne = 343;
    /**
     * trackParamTwo to trackParamFour stay 0 until refreshConfig finds a remote config and copies
     * its start, end and min version into them. Every report sent from this class carries all four
     * fields, so a report issued before any refresh sends zeros.
     */
    public static int trackParamTwo;
    public static int trackParamThree;
    public static int trackParamFour;

    /**
     * 将广告项转换为广告详情
     *
     * @param itemInfo 广告项信息
     * @return AdDetail 广告详情对象
     */
    public static AdDetail convertToBean(ItemInfo itemInfo) {
        // Copies the item's date, author, summary, title, category, tag, link and content into a
        // new AdDetail, then attaches a freshly created Quad config. The result is never null: if
        // anything throws (for example a null itemInfo failing on its first getter), the error is
        // logged and the partly filled or empty AdDetail is still returned. A returned object is
        // therefore not proof of success.
        AdDetail result = new AdDetail();
        try {
            result.setDate(itemInfo.getDate());
            result.setExtra("");
            result.setAuthor(itemInfo.getAuthor());
            result.setSummary(itemInfo.getSummary());
            result.setTitle(itemInfo.getTitle());
            result.setCategory(itemInfo.getCategory());
            result.setTag(itemInfo.getTag());
            result.setLink(itemInfo.getLink());
            result.setContent(itemInfo.getContent());

            Quad quad = Quad.create();
            AdNotifier.attachConfig(result, quad, false);
        } catch (Throwable t) {
            DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode("") + t.toString());
        }
        return result;
    }

    /**
     * 构建任务信息请求参数
     *
     * @param context 上下文
     * @param taskConfig 任务配置
     * @param setting 广告设置
     * @return AppWallOptions 请求参数
     */
    public static AppWallOptions buildRequestBean(Context context, TaskConfig taskConfig, Setting setting) {
        // Builds the options used by loadBidAd and handleSplashResponse. It never returns null; on
        // an exception it logs and returns whatever was filled so far. The load mode is read from
        // AdLoader6 at call time, so the same TaskConfig can yield different options if the mode
        // changes between load and show.
        AppWallOptions result = new AppWallOptions();
        try {
            // 根据加载模式决定数据来源
            int loadMode = AdLoader6.getInstance().getLoadMode();
            // Mode 1 ignores taskConfig and fills fixed values. It never sets imageUrl, extra,
            // packageName or the reward limit, and version gets a value only when the ad type is
            // 4.
            if (loadMode == 1) {
                // 模式1: 使用固定数据
                String appVersion = "";
                if (setting.getAdType() == 4) {
                    appVersion = XorStringUtil.xorDecode("");
                }
                result.setDescription(XorStringUtil.xorDecode(""));
                result.setIconUrl(XorStringUtil.xorDecode(""));
                result.setAdId(XorStringUtil.xorDecode(""));
                result.setDownloadUrl(XorStringUtil.xorDecode(""));
                result.setCategory(XorStringUtil.xorDecode(""));
                result.setVersion(appVersion);
                result.setChannel(XorStringUtil.xorDecode(""));
                result.setAppName(XorStringUtil.xorDecode(""));
            } else {
                // 模式0或其他: 使用任务配置
                result.setImageUrl(taskConfig.getTitle());
                result.setExtra(taskConfig.getFooter());
                result.setCategory(taskConfig.getButtonText());
                result.setVersion(taskConfig.getTag());
                result.setChannel(taskConfig.getSubtitle());
                result.setAdId(taskConfig.getDesc());
                result.setDownloadUrl(taskConfig.getIconUrl());
                result.setIconUrl(taskConfig.getActionUrl());
                result.setAppName(taskConfig.getPkg());
                result.setPackageName(taskConfig.getExtra());

                // 设置奖励限制类型
                // 1=有footer或tag, 2=无footer和tag但有buttonText, 0=都没有
                if (TextUtils.isEmpty(taskConfig.getFooter()) && TextUtils.isEmpty(taskConfig.getTag())) {
                    // Example: footer and tag empty with buttonText set gives 2, and all three
                    // empty gives 0. Any non-empty footer or tag gives 1, whatever buttonText
                    // holds.
                    result.setRewardLimit(!TextUtils.isEmpty(taskConfig.getButtonText()) ? 2 : 0);
                } else {
                    result.setRewardLimit(1);
                }
            }
        } catch (Throwable t) {
            DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode("") + t.toString());
        }
        return result;
    }

    /**
     * 获取日志标签
     *
     * @return String 日志标签
     */
    public static String getTag() {
        return tag;
    }

    /**
     * 显示原生广告
     *
     * @param context 上下文
     * @param setting 广告设置
     * @param position 位置
     */
    public static void showAd(Activity context, Setting setting, int position) {
        try {
            // 检查广告展示条件
            if (setting.getRegViewGroup() == null || setting.getClickViewList() == null) {
                // Without both the registration group and the click list, nothing is bound,
                // reported or notified; the method only logs and returns.
                DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode(""));
                return;
            }

            DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode(""));

            // 获取广告上下文
            CachedAd cachedAd = (CachedAd) setting.getObject2();
            // A new params object is built from the cached ad each time the ad is shown. Its limit
            // is overwritten with the value resolved for this setting, so every listener bound
            // below receives that resolved limit.
            AdParams3 adContext = AdLoader6.getInstance().toAdResult(cachedAd);
            adContext.limit = AdLoader6.getInstance().resolveLimit(context.getApplicationContext(), setting);

            // 获取广告详情
            ItemInfo itemInfo = (ItemInfo) setting.getObject();
            // Non-empty content gives type 1, empty content gives 2, and a total of 0 or less
            // becomes -1. Example: empty content with total 3 gives adType 2 and totalCount 3. The
            // cast above expects the ItemInfo that handleNativeResponse stores in
            // setting.getObject().
            int adType = TextUtils.isEmpty(itemInfo.getContent()) ? 2 : 1;
            int totalCount = itemInfo.getTotal() > 0 ? itemInfo.getTotal() : -1;

            // 设置注册视图点击监听
            if (setting.getRegViewGroup() != null) {
                RegViewClickListener regListener = new RegViewClickListener(
                        context, adContext, setting, position, adType, totalCount, itemInfo);
                // The registration group gets one listener. Each view in the click list below gets
                // its own ClickViewListener built from the same values, which replaces any
                // listener that view already had.
                setting.getRegViewGroup().setOnClickListener(regListener);
            }

            // 设置所有点击视图监听
            if (setting.getClickViewList() != null && setting.getClickViewList().size() > 0) {
                int clickCount = setting.getClickViewList().size();
                for (int i = 0; i < clickCount; i++) {
                    // Each entry is cast to View. A non-view entry throws ClassCastException,
                    // which the outer catch logs; views bound before it keep their listeners, and
                    // the display report and onShowed are skipped.
                    View view = (View) setting.getClickViewList().get(i);
                    ClickViewListener clickListener = new ClickViewListener(
                            context, adContext, setting, position, adType, totalCount, itemInfo);
                    view.setOnClickListener(clickListener);
                }
            }

            // 上报展示
            DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode(""));
            // Display report (event code 4, status 1). It sends adContext.position and
            // adContext.tag in the leading slots and this method's position further on, together
            // with adType, totalCount and the item's tag, summary and image.
            StatisticsReporter.getInstance().reportAsyncSimple(
                context.getApplicationContext(),
                4,
                1,
                "",
                adContext.position,
                adContext.tag,
                setting.getPlacementId(),
                trackParamOne,
                trackParamTwo,
                trackParamThree,
                trackParamFour,
                0,
                setting.getUuid(),
                String.valueOf(setting.getAdType()),
                position,
                adType,
                "",
                "",
                "",
                totalCount,
                itemInfo.getTag(),
                itemInfo.getSummary(),
                itemInfo.getImage()
            );
            // Images are preloaded only after the report, and onShowed runs last, so an exception
            // in any earlier step means the listener is never told.
            AdNotifier.preloadImages(context, itemInfo.getImages());

            if (setting.getAdListener() != null) {
                setting.getAdListener().onShowed();
            }
        } catch (Throwable t) {
            DebugLog.logError(tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 展示视频广告
     *
     * @param context 上下文
     * @param setting 广告设置
     * @param position 位置
     * @param configKey 配置键
     * @param param 参数
     */
    public static void loadVideoAd(Activity context, Setting setting, int position, String configKey, int param) {
        try {
            DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode(""));
            // A null setting does nothing beyond the log line. setting.getObject() must hold the
            // VideoAdController placed there by handleRewardResponse, and getObject2() must hold
            // the CachedAd; a wrong type throws ClassCastException, which is logged, and nothing
            // is shown.
            if (setting != null) {
                Context appContext = context.getApplicationContext();
                VideoAdController videoController = (VideoAdController) setting.getObject();
                AdDetail videoDetail = videoController.getDetail();
                // Type is 1 when the controller's detail has content and 2 otherwise, the same
                // rule showAd uses for items.
                int adType = TextUtils.isEmpty(videoController.getDetail().getContent()) ? 2 : 1;
                CachedAd videoCachedAd = (CachedAd) setting.getObject2();
                // Unlike showAd, which rebuilds params with toAdResult and a resolved limit, this
                // reuses the params already held by the cached ad.
                AdParams3 adContext = videoCachedAd.getParams();
                // All event reporting for the video is left to VideoAdEventReporter; this method
                // sends no report of its own.
                videoController.show(new VideoAdEventReporter(
                        appContext, position, configKey, setting, param, adType, adContext, videoDetail, videoController
                ), setting.getOrientation());
            }
        } catch (Throwable t) {
            DebugLog.logError(tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 请求激励广告
     *
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void requestRewardAd(Activity activity, Setting setting, int position,
                                      String tag, int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        try {
            // 刷新配置
            refreshConfig(activity.getApplicationContext());
            DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));

            Context appContext = activity.getApplicationContext();
            RemoteConfig config = UpdateManager.getInstance().getConfigStore();

            // With no remote config the method returns silently: no request, no listener call and
            // no fallback.
            if (config != null) {
                // 检查缓存是否过期
                long lastRequestTime = AppPrefs.getTaskTime(appContext, String.valueOf(setting.getAdType()));
                // Cache entries are keyed by the ad type string. Example: cacheMinutes 5 gives a
                // window of 300000 ms, so a response stored 120000 ms ago is replayed and one
                // stored 400000 ms ago triggers a new request. Because the key is only the ad
                // type, the reward, native, interstitial and splash paths read and write the same
                // entry when their settings share an ad type.
                boolean isCacheValid = System.currentTimeMillis() - lastRequestTime < config.getCacheMinutes() * 60000;

                if (isCacheValid) {
                    // 使用缓存数据
                    DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));
                    // Replays pass shouldCache false, so the stored time is not renewed and the
                    // entry still expires relative to the original network fetch.
                    handleRewardResponse(AppPrefs.getTaskValueByName(appContext, String.valueOf(setting.getAdType())),
                            activity, setting, position, tag, false, requestId, fallbackCallback);
                    return;
                }

                // 构建请求
                int loadMode = AdLoader6.getInstance().getLoadMode();
                // The handler receives the network result. The task runs on the executor, so this
                // method returns before any listener is called.
                SettingCallbackHandler handler = new SettingCallbackHandler(
                        activity, setting, position, tag, requestId, fallbackCallback);
                LoadTask task = new LoadTask(handler);
                // 激励广告请求类型为1
                task.setParams(1, 0, 0, 1, position, setting.getPlacementId());
                task.setRequestConfig(config.getRequestConfig());
                // 设置加载模式
                task.setLoadMode(loadMode);

                // Only position 8 switches the task to channel mode 2; every request method
                // repeats this check.
                if (position == 8) {
                    task.setChannelMode(2);
                }

                task.executeOnExecutor(ThreadPools.requestExecutor, new Void[0]);
            }
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 刷新配置
     *
     * @param context 上下文
     */
    public static void refreshConfig(Context context) {
        // Leaves all four fields unchanged when no config exists and swallows any exception, so
        // callers may run it at any time. Each refresh that finds a config resets trackParamOne to
        // 343.
        try {
            RemoteConfig config = UpdateManager.getInstance().getConfigStore();
            if (config != null) {
                trackParamOne = 343;
                trackParamTwo = config.getStartVersion();
                trackParamThree = config.getEndVersion();
                trackParamFour = config.getMinVersion();
            }
        } catch (Throwable t) {
            // 静默处理异常
        }
    }

    /**
     * 请求广告回调
     *
     * @param context 上下文
     * @param setting 广告设置
     * @param adContext 广告上下文
     * @param clickPosition 点击位置
     * @param config 配置
     * @param badgePosition 角标位置类型
     */
    public static void startCallbackRequest(Context context, Setting setting,
                                          AdParams3 adContext, int clickPosition, Quad config, int badgePosition) {
        // Passes the same arguments straight to requestWithCallback.
        requestWithCallback(context, setting, adContext, clickPosition, config, badgePosition);
    }

    /**
     * 处理激励广告响应
     *
     * @param response 响应数据
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param shouldCache 是否缓存
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void dispatchRewardResponse(String response, Activity activity,
                                           Setting setting, int position, String tag, boolean shouldCache,
                                           int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        // Forwards unchanged to handleRewardResponse; each other dispatch method does the same for
        // its own handle method.
        handleRewardResponse(response, activity, setting, position, tag, shouldCache, requestId, fallbackCallback);
    }

    /**
     * 获取追踪参数1
     *
     * @return int 参数值
     */
    public static int getTrackParamOne() {
        return trackParamOne;
    }

    /**
     * 展示插屏广告并上报
     *
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param badgePosition 角标位置类型
     */
    public static void loadBidAd(Activity activity, Setting setting, int position, String tag, int badgePosition) {
        try {
            // Shows an interstitial from the TaskConfig that handleInterstitialResponse stores in
            // setting.getObject(), preloads its images and sends display report code 3. In the
            // report, badgePosition fills the slot where load reports put requestId. This method
            // does not refresh the tracking fields, so it reports whatever the last refresh left.
            DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));
            if (setting != null) {
                Context appContext = activity.getApplicationContext();
                TaskConfig taskConfig = (TaskConfig) setting.getObject();
                // The options depend on the load mode read now. Their reward limit is sent as the
                // report's type field below.
                AppWallOptions options = buildRequestBean(appContext, taskConfig, setting);

                // 展示插屏
                InterstitialManager.getInstance().showInterstitial(activity, setting, options, position, tag, badgePosition);

                // 预下载图片
                AdNotifier.preloadImages(activity, taskConfig.getImages());

                // 上报展示
                StatisticsReporter.getInstance().reportAsyncSimple(
                    activity.getApplicationContext(),
                    3,
                    1,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    badgePosition,
                    options.getRewardLimit(),
                    "",
                    "",
                    "",
                    -1,
                    taskConfig.getPkg(),
                    taskConfig.getDesc(),
                    ""
                );
            }
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 请求广告（请求类型2）
     *
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void requestBidAd(Activity activity, Setting setting, int position,
                                   String tag, int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        try {
            // Same flow as the other request methods with request type 2 and a BidLoadHandler. It
            // skips refreshConfig, so its reports carry the values from the last refresh done
            // elsewhere, or the initial ones.
            Context appContext = activity.getApplicationContext();
            RemoteConfig config = UpdateManager.getInstance().getConfigStore();

            if (config != null) {
                // 检查缓存是否过期
                long lastRequestTime = AppPrefs.getTaskTime(appContext, String.valueOf(setting.getAdType()));
                boolean isCacheValid = System.currentTimeMillis() - lastRequestTime < config.getCacheMinutes() * 60000;

                if (isCacheValid) {
                    // 使用缓存数据
                    DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));
                    // Cache hits replay into the native handler, which stores an ItemInfo and an
                    // AdInfo in the setting.
                    handleNativeResponse(AppPrefs.getTaskValueByName(appContext, String.valueOf(setting.getAdType())),
                            activity, setting, position, tag, false, requestId, fallbackCallback);
                    return;
                }

                // 构建请求
                int loadMode = AdLoader6.getInstance().getLoadMode();
                BidLoadHandler handler = new BidLoadHandler(
                        activity, setting, position, tag, requestId, fallbackCallback);
                LoadTask task = new LoadTask(handler);
                // 请求类型为2
                task.setParams(1, 0, 0, 2, position, setting.getPlacementId());
                task.setRequestConfig(config.getRequestConfig());
                // 设置加载模式
                task.setLoadMode(loadMode);

                if (position == 8) {
                    task.setChannelMode(2);
                }

                task.executeOnExecutor(ThreadPools.requestExecutor, new Void[0]);
            }
        } catch (Throwable t) {
            DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 带回调的请求
     *
     * @param context 上下文
     * @param setting 广告设置
     * @param adContext 广告上下文
     * @param clickPosition 点击位置
     * @param config 配置
     * @param badgePosition 角标位置类型
     */
    public static void requestWithCallback(Context context, Setting setting,
                                        AdParams3 adContext, int clickPosition, Quad config, int badgePosition) {
        try {
            // setting.getObject() must hold the ItemInfo from handleNativeResponse. The detail
            // converted from it and a dispatcher carrying the report values are handed to
            // AdNotifier.handleClick with the given config, and any exception is only logged.
            ItemInfo itemInfo = (ItemInfo) setting.getObject();
            AdDetail adDetail = convertToBean(itemInfo);

            // Same rule as showAd: a total of 0 or less is sent as -1, and a total of 4 stays 4.
            int totalCount = -1;
            if (itemInfo.getTotal() > 0) {
                totalCount = itemInfo.getTotal();
            }

            AdEventDispatcher2 cbHelper = new AdEventDispatcher2(
                    context, itemInfo, setting, adContext, clickPosition, badgePosition, totalCount);
            AdNotifier.handleClick(context, adDetail, config, cbHelper, null);
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 处理原生广告响应
     *
     * @param response 响应数据
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param shouldCache 是否缓存
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void dispatchNativeResponse(String response, Activity activity,
                                           Setting setting, int position, String tag, boolean shouldCache,
                                           int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        // Forwards unchanged to handleNativeResponse.
        handleNativeResponse(response, activity, setting, position, tag, shouldCache, requestId, fallbackCallback);
    }

    /**
     * 获取追踪参数2
     *
     * @return int 参数值
     */
    public static int getTrackParamTwo() {
        return trackParamTwo;
    }

    /**
     * 请求插屏广告
     *
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void requestInterstitialAd(Activity activity, Setting setting, int position,
                                            String tag, int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        try {
            // 刷新配置
            refreshConfig(activity.getApplicationContext());
            DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));

            Context appContext = activity.getApplicationContext();
            RemoteConfig config = UpdateManager.getInstance().getConfigStore();

            if (config != null) {
                // 检查缓存是否过期
                long lastRequestTime = AppPrefs.getTaskTime(appContext, String.valueOf(setting.getAdType()));
                boolean isCacheValid = System.currentTimeMillis() - lastRequestTime < config.getCacheMinutes() * 60000;

                if (isCacheValid) {
                    // 使用缓存数据
                    DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));
                    handleInterstitialResponse(AppPrefs.getTaskValueByName(appContext, String.valueOf(setting.getAdType())),
                            activity, setting, position, tag, false, requestId, fallbackCallback);
                    return;
                }

                // 构建请求
                int loadMode = AdLoader6.getInstance().getLoadMode();
                // OfferResultHandler receives the network result for this kind of ad.
                OfferResultHandler handler = new OfferResultHandler(
                        activity, setting, position, tag, requestId, fallbackCallback);
                LoadTask task = new LoadTask(handler);
                // 插屏广告请求类型为4或5
                int adTypeValue = setting.getAdType() == 4 ? 4 : 5;
                task.setParams(1, 0, 0, adTypeValue, position, setting.getPlacementId());
                task.setRequestConfig(config.getRequestConfig());
                // 设置加载模式
                task.setLoadMode(loadMode);

                if (position == 8) {
                    task.setChannelMode(2);
                }

                task.executeOnExecutor(ThreadPools.requestExecutor, new Void[0]);
            }
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 处理插屏广告响应
     *
     * @param response 响应数据
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param shouldCache 是否缓存
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void dispatchInterstitialResponse(String response, Activity activity,
                                                   Setting setting, int position, String tag, boolean shouldCache,
                                                   int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        // Forwards unchanged to handleInterstitialResponse.
        handleInterstitialResponse(response, activity, setting, position, tag, shouldCache, requestId, fallbackCallback);
    }

    /**
     * 获取追踪参数3
     *
     * @return int 参数值
     */
    public static int getTrackParamThree() {
        return trackParamThree;
    }

    /**
     * 请求开屏广告
     *
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void requestSplashAd(Activity activity, Setting setting, int position,
                                      String tag, int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        try {
            // 刷新配置
            refreshConfig(activity.getApplicationContext());
            DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));

            Context appContext = activity.getApplicationContext();
            RemoteConfig config = UpdateManager.getInstance().getConfigStore();

            if (config != null) {
                // 检查缓存是否过期
                long lastRequestTime = AppPrefs.getTaskTime(appContext, String.valueOf(setting.getAdType()));
                boolean isCacheValid = System.currentTimeMillis() - lastRequestTime < config.getCacheMinutes() * 60000;

                if (isCacheValid) {
                    // 使用缓存数据
                    DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));
                    // Cache hits go straight to handleSplashResponse on the calling thread, which
                    // builds the SplashAdView there as well.
                    handleSplashResponse(AppPrefs.getTaskValueByName(appContext, String.valueOf(setting.getAdType())),
                            activity, setting, position, tag, false, requestId, fallbackCallback);
                    return;
                }

                // 构建请求
                int loadMode = AdLoader6.getInstance().getLoadMode();
                // AdCallback receives the network result for splash requests, which use request
                // type 6.
                AdCallback handler = new AdCallback(
                        activity, setting, position, tag, requestId, fallbackCallback);
                LoadTask task = new LoadTask(handler);
                // 开屏广告请求类型为6
                task.setParams(1, 0, 0, 6, position, setting.getPlacementId());
                task.setRequestConfig(config.getRequestConfig());
                // 设置加载模式
                task.setLoadMode(loadMode);

                if (position == 8) {
                    task.setChannelMode(2);
                }

                task.executeOnExecutor(ThreadPools.requestExecutor, new Void[0]);
            }
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 处理开屏广告响应
     *
     * @param response 响应数据
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param shouldCache 是否缓存
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void dispatchSplashResponse(String response, Activity activity,
                                            Setting setting, int position, String tag, boolean shouldCache,
                                            int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        // Forwards unchanged to handleSplashResponse.
        handleSplashResponse(response, activity, setting, position, tag, shouldCache, requestId, fallbackCallback);
    }

    /**
     * 获取追踪参数4
     *
     * @return int 参数值
     */
    public static int getTrackParamFour() {
        return trackParamFour;
    }

    /**
     * 处理激励广告响应
     *
     * @param response 响应数据
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param shouldCache 是否缓存
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void handleRewardResponse(String response, Activity activity, Setting setting,
                                          int position, String tag, boolean shouldCache, int requestId,
                                          AdLoader6.FallbackCallback fallbackCallback) {
        try {
            // Expects setting.getObject2() to be a CachedAd whose params supply the primary,
            // secondary and fallback values. If parsing or that lookup throws, the catch only
            // logs: no failure report and no fallback are sent.
            Context appContext = activity.getApplicationContext();
            ApiResponse apiResponse = new ApiResponse(response);
            CachedAd cachedAd = (CachedAd) setting.getObject2();
            AdParams3 adContext = cachedAd.getParams();

            // Only code 200 counts as success. Any other code is reported with status 0 and then
            // falls back.
            if (apiResponse.getCode() == 200) {
                // 缓存响应数据
                if (shouldCache) {
                    // Only network results are stored (shouldCache true). The time is written
                    // before the value, under the same ad-type key that the request methods read
                    // back.
                    AppPrefs.setTaskTime(appContext, System.currentTimeMillis(), String.valueOf(setting.getAdType()));
                    AppPrefs.setTaskValue(appContext, response, String.valueOf(setting.getAdType()));
                }

                DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));

                // 创建视频控制器
                VideoAdController videoController = new VideoAdController(appContext);
                // The first detail is chosen with the setting's help and given the cached params'
                // primary and secondary values, which the report also sends as strings.
                AdDetail videoDetail = AdListUtil.getFirstA(apiResponse, setting);
                videoDetail.setPrimaryValue(adContext.primaryValue);
                videoDetail.setSecondaryValue(adContext.secondaryValue);

                AdNotifier.attachConfig(videoDetail, Quad.create(), false);
                videoController.setAdInfo(videoDetail, cachedAd.getPlayConfig(), cachedAd.getViewConfig(), cachedAd.getExtraConfig());
                // The controller replaces whatever setting.getObject() held; loadVideoAd reads it
                // back from there.
                setting.setObject(videoController);
                // The success report and onLoaded follow this call in this method; nothing here
                // waits for VideoLoadListener.
                videoController.loadWithLoader(appContext, new VideoLoadListener());

                // 上报成功
                StatisticsReporter.getInstance().reportAsyncSimple(
                    appContext,
                    2,
                    1,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    requestId,
                    0,
                    "",
                    String.valueOf(adContext.primaryValue),
                    String.valueOf(adContext.secondaryValue),
                    -1,
                    videoDetail.getAuthor(),
                    videoDetail.getLink(),
                    ""
                );

                // The reward listener receives the setting, which now holds the controller.
                if (setting.getIRewardAdListener() != null) {
                    setting.getIRewardAdListener().onLoaded(setting);
                }
            } else {
                DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode("") + apiResponse.getCode());

                // 上报失败
                StatisticsReporter.getInstance().reportAsyncSimple(
                    appContext,
                    2,
                    0,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    requestId,
                    0,
                    "",
                    String.valueOf(adContext.primaryValue),
                    String.valueOf(adContext.secondaryValue),
                    -1,
                    "",
                    "",
                    ""
                );

                // 如果请求失败且设置了降级回调，触发降级
                if (fallbackCallback != null) {
                    // The fallback receives the cached params' fallback data and itself.
                    fallbackCallback.onFallback(adContext.fallbackData, fallbackCallback);
                }
            }
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 处理原生广告响应
     *
     * @param response 响应数据
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param shouldCache 是否缓存
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void handleNativeResponse(String response, Activity activity, Setting setting,
                                           int position, String tag, boolean shouldCache, int requestId,
                                           AdLoader6.FallbackCallback fallbackCallback) {
        try {
            // Same structure as the reward handler. On success it turns the first item into an
            // AdInfo, reports it and stores both objects in the setting for showAd and
            // requestWithCallback.
            Context appContext = activity.getApplicationContext();
            ApiResponse apiResponse = new ApiResponse(response);
            CachedAd cachedAd = (CachedAd) setting.getObject2();
            AdParams3 adContext = cachedAd.getParams();

            if (apiResponse.getCode() == 200) {
                // 缓存响应数据
                if (shouldCache) {
                    AppPrefs.setTaskTime(appContext, System.currentTimeMillis(), String.valueOf(setting.getAdType()));
                    AppPrefs.setTaskValue(appContext, response, String.valueOf(setting.getAdType()));
                }

                // getFirstB picks the item. The AdInfo copies seven of its fields and supplies the
                // package name, title and image url sent in the report.
                ItemInfo itemInfo = AdListUtil.getFirstB(apiResponse);
                AdInfo adInfo = new AdInfo(
                    itemInfo.getSummary(),
                    itemInfo.getAuthor(),
                    itemInfo.getTitle(),
                    itemInfo.getTag(),
                    itemInfo.getDate(),
                    itemInfo.getSource(),
                    itemInfo.getImage()
                );

                // Type and total follow the same rule as showAd, so a later display report matches
                // this load report.
                int adType = TextUtils.isEmpty(itemInfo.getContent()) ? 2 : 1;
                int totalCount = -1;
                if (itemInfo.getTotal() > 0) {
                    totalCount = itemInfo.getTotal();
                }

                // 有图片URL时上报0
                int reportAdType = requestId;
                if (!TextUtils.isEmpty(adInfo.getImageUrl())) {
                    reportAdType = 0;
                }

                DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));

                // 上报成功
                StatisticsReporter.getInstance().reportAsyncSimple(
                    appContext,
                    2,
                    1,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    reportAdType,
                    adType,
                    "",
                    "",
                    "",
                    totalCount,
                    adInfo.getPkgName(),
                    adInfo.getTitle(),
                    adInfo.getImageUrl()
                );

                // Stored after the report and before onLoaded, so a listener that calls showAd
                // straight away finds the ItemInfo in getObject() and the AdInfo in getObject3().
                setting.setObject(itemInfo);
                setting.setObject3(adInfo);

                if (setting.getAdListener() != null) {
                    setting.getAdListener().onLoaded(adInfo, setting);
                }
            } else {
                // The failure report below sends type 2 here, where the other handlers send 0.
                DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode("") + apiResponse.getCode());

                // 上报失败
                StatisticsReporter.getInstance().reportAsyncSimple(
                    appContext,
                    2,
                    0,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    requestId,
                    2,
                    "",
                    "",
                    "",
                    -1,
                    "",
                    "",
                    ""
                );

                // 如果请求失败且设置了降级回调，触发降级
                if (fallbackCallback != null) {
                    fallbackCallback.onFallback(adContext.fallbackData, fallbackCallback);
                }
            }
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 处理插屏广告响应
     *
     * @param response 响应数据
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param shouldCache 是否缓存
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void handleInterstitialResponse(String response, Activity activity,
                                                 Setting setting, int position, String tag, boolean shouldCache,
                                                 int requestId, AdLoader6.FallbackCallback fallbackCallback) {
        try {
            // On code 200 this parses the first TaskConfig, reports it and stores it in the
            // setting for loadBidAd. Failure and exceptions are handled as in the other handlers.
            Context appContext = activity.getApplicationContext();
            ApiResponse apiResponse = new ApiResponse(response);
            CachedAd cachedAd = (CachedAd) setting.getObject2();
            AdParams3 adContext = cachedAd.getParams();

            if (apiResponse.getCode() == 200) {
                // 缓存响应数据
                if (shouldCache) {
                    AppPrefs.setTaskTime(appContext, System.currentTimeMillis(), String.valueOf(setting.getAdType()));
                    AppPrefs.setTaskValue(appContext, response, String.valueOf(setting.getAdType()));
                }

                // getFirstC picks the task config. The badge rule below matches the reward limit
                // that buildRequestBean sets in mode 0, but it does not depend on the load mode.
                TaskConfig taskConfig = AdListUtil.getFirstC(apiResponse);

                // 设置badgePosition: 1=有footer或tag, 2=无footer和tag但有buttonText, 0=都没有
                int badgePosition;
                // Example: a set footer gives 1; footer and tag empty with buttonText set gives 2;
                // all three empty gives 0.
                if (TextUtils.isEmpty(taskConfig.getFooter()) && TextUtils.isEmpty(taskConfig.getTag())) {
                    badgePosition = !TextUtils.isEmpty(taskConfig.getButtonText()) ? 2 : 0;
                } else {
                    badgePosition = 1;
                }

                DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));

                // 上报成功
                StatisticsReporter.getInstance().reportAsyncSimple(
                    appContext,
                    2,
                    1,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    requestId,
                    badgePosition,
                    "",
                    "",
                    "",
                    -1,
                    taskConfig.getPkg(),
                    taskConfig.getDesc(),
                    ""
                );

                // Stored in getObject(), replacing any earlier object, before the interstitial
                // listener is told.
                setting.setObject(taskConfig);

                if (setting.getInterstitialListener() != null) {
                    setting.getInterstitialListener().onLoaded(setting);
                }
            } else {
                DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode("") + apiResponse.getCode());

                // 上报失败
                StatisticsReporter.getInstance().reportAsyncSimple(
                    appContext,
                    2,
                    0,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    requestId,
                    0,
                    "",
                    "",
                    "",
                    -1,
                    "",
                    "",
                    ""
                );

                // 如果请求失败且设置了降级回调，触发降级
                if (fallbackCallback != null) {
                    fallbackCallback.onFallback(adContext.fallbackData, fallbackCallback);
                }
            }
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }

    /**
     * 处理开屏广告响应
     *
     * @param response 响应数据
     * @param activity Activity上下文
     * @param setting 广告设置
     * @param position 位置
     * @param tag 标签
     * @param shouldCache 是否缓存
     * @param requestId 请求ID
     * @param fallbackCallback 降级回调
     */
    public static void handleSplashResponse(String response, Activity activity, Setting setting,
                                           int position, String tag, boolean shouldCache, int requestId,
                                           AdLoader6.FallbackCallback fallbackCallback) {
        try {
            // On success it builds a SplashAdView from the first TaskConfig and the options
            // derived from it, stores it in the setting and hands it to the splash listener.
            // Failure and exception handling match the other handlers.
            Context appContext = activity.getApplicationContext();
            CachedAd cachedAd = (CachedAd) setting.getObject2();
            AdParams3 adContext = cachedAd.getParams();
            ApiResponse apiResponse = new ApiResponse(response);

            if (apiResponse.getCode() == 200) {
                // 缓存响应数据
                if (shouldCache) {
                    AppPrefs.setTaskTime(appContext, System.currentTimeMillis(), String.valueOf(setting.getAdType()));
                    AppPrefs.setTaskValue(appContext, response, String.valueOf(setting.getAdType()));
                }

                TaskConfig taskConfig = AdListUtil.getFirstC(apiResponse);
                // The options come from buildRequestBean, so they depend on the current load mode;
                // the identity fields, position and tag are then added on top.
                AppWallOptions options = buildRequestBean(appContext, taskConfig, setting);
                options.setUuid(setting.getUuid());
                options.setPlacementId(setting.getPlacementId());
                options.setKey(options.getKey());
                options.setPosition(position);
                // The reward amount below is 501 when the options' extra and version are both
                // empty, otherwise 500. In load mode 0 these hold footer and tag, so footer "x"
                // gives 500 and neither gives 501. In mode 1 extra is never set and version is set
                // only for ad type 4.
                options.setTag(tag);

                // 设置奖励数量
                options.setRewardAmount(TextUtils.isEmpty(options.getExtra()) && TextUtils.isEmpty(options.getVersion()) ? 501 : 500);

                // 创建SplashAdView
                SplashAdView splashAdView = new SplashAdView(appContext, options, setting, taskConfig, cachedAd.getViewConfig());
                // The view replaces the setting's object. The success report then sends the reward
                // amount where other load reports send requestId, and the reward limit as the
                // type.
                setting.setObject(splashAdView);

                DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode(""));

                // 上报成功
                StatisticsReporter.getInstance().reportAsyncSimple(
                    appContext,
                    2,
                    1,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    options.getRewardAmount(),
                    options.getRewardLimit(),
                    "",
                    "",
                    "",
                    -1,
                    taskConfig.getPkg(),
                    taskConfig.getDesc(),
                    ""
                );

                if (setting.getSplashAdListener() != null) {
                    setting.getSplashAdListener().onLoaded(splashAdView, setting);
                }
            } else {
                DebugLog.logInfoTagged(AdLoader5.tag, XorStringUtil.xorDecode("") + apiResponse.getCode());

                // 上报失败
                StatisticsReporter.getInstance().reportAsyncSimple(
                    appContext,
                    2,
                    0,
                    "",
                    position,
                    tag,
                    setting.getPlacementId(),
                    trackParamOne,
                    trackParamTwo,
                    trackParamThree,
                    trackParamFour,
                    0,
                    setting.getUuid(),
                    String.valueOf(setting.getAdType()),
                    requestId,
                    0,
                    "",
                    "",
                    "",
                    -1,
                    "",
                    "",
                    ""
                );

                // 如果请求失败且设置了降级回调，触发降级
                if (fallbackCallback != null) {
                    fallbackCallback.onFallback(adContext.fallbackData, fallbackCallback);
                }
            }
        } catch (Throwable t) {
            DebugLog.logError(AdLoader5.tag, XorStringUtil.xorDecode("") + t.toString());
        }
    }
}
