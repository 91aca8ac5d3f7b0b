/*
 * Holds one shared set of express feed ads for a game list and hands them out to list positions in
 * the order they first ask. showAd adds each new position together with its callback and a
 * not-yet-shown flag, so index i in positions, callbacks and loadedFlags describes one slot, and
 * ad i in adList belongs to that slot. When too few ads are held, loadAd asks the ad SDK for more
 * through a FeedAdLoadListener. updateAds gives waiting slots their ads and requests more while
 * ads fall short. destroyAd empties every list and drops the slot and native loader.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：游戏列表中的信息流广告管理类
 */
public class GameListFeedAdManager
{
    public static GameListFeedAdManager instance;

    /**
     * Loaded ads in arrival order; the ad at index i goes to the slot at index i of positions.
     */
    public List<TTNativeExpressAd> adList = new ArrayList<>();

    // 广告展示结果回调
    public List<AdCallback> callbacks = new ArrayList<>();

    // 广告需要展示的位置记录
    public List<Integer> positions = new ArrayList<>();

    // 对应位置的广告是否已展示
    public List<Boolean> loadedFlags = new ArrayList<>();

    // 当前是否正在加载中
    public boolean loading = false;

    public TTAdNative adNative;
    public AdSlot adSlot;

    public String codeId;

    /**
     * Target ad count set by loadAdsWithCount; updateAds requests more while fewer ads than this
     * are held.
     */
    public int needLoadSize;

    public int shownCount = 0;

    /**
     * 释放广告相关信息
     */
    public void destroyAd()
    {
        Log.i("gamesdk_expressFeedAdM", "destroyAd");

        // All four lists are cleared together so their indexes stay aligned.
        adList.clear();
        callbacks.clear();
        positions.clear();
        loadedFlags.clear();
        adSlot = null;
        adNative = null;
    }

    // 单例
    public static GameListFeedAdManager getInstance()
    {
        // Checked again inside the lock so that two threads passing the first check together still
        // create only one instance.
        if (instance == null)
        {
            synchronized (GameListFeedAdManager.class)
            {
                if (instance == null)
                {
                    instance = new GameListFeedAdManager();
                }
            }
        }

        return instance;
    }

    // 展示广告
    public void showAd(int position, AdCallback callback)
    {
        if (callback == null)
        {
            return;
        }

        // A position's index is its order of first request, which is also the index of the ad it
        // receives.
        int index = positions.indexOf(position);
        // 如果已经显示过
        if (index > -1)
        {
            Log.i("gamesdk_expressFeedAdM", "showAd position: " + position  + " index: " + index
                    + " size: " + adList.size());
            // Example: position 7 stored at index 2 gets an ad only once adList holds at least 3
            // ads; otherwise a load starts unless one is already running.
            if (adList.size() > index)
            {
                callback.onAdReady(adList.get(index));
                // Marked as shown so that updateAds does not hand this slot its ad again.
                loadedFlags.set(index, true);
            }
            else
            {
                if (!loading)
                {
                    loadAd();
                }
            }
        }
        // 没显示过
        else
        {
            positions.add(position);
            callbacks.add(callback);
            loadedFlags.add(false);

            // 需要重新计算index
            int newIndex = positions.indexOf(position);
            Log.i("gamesdk_expressFeedAdM", "showAd position: " + position  + " newIndex: " + newIndex
                    + " size: " + adList.size());
            if (adList.size() > newIndex)
            {
                callback.onAdReady(adList.get(newIndex));
                loadedFlags.set(newIndex, true);
            }
            else
            {
                if (!loading)
                {
                    loadAd();
                }
            }
        }
    }
    // 设置需要加载的广告数量并开始加载
    public void loadAdsWithCount(int count)
    {
        needLoadSize = count;
        loadAd();
    }

    // 创建/复用 adSlot
    // 创建 native
    // 获取广告
    public void loadAd()
    {
        // loading is reset first, so every early return below leaves it false; it is set to true
        // only just before the SDK request.
        loading = false;

        // When the remote switch is off, no ads are loaded at all.
        boolean gameListAdSwitch = ConfigManager.getValue("", "game_list_ad_switch",
                true, boolean.class);
        if (!gameListAdSwitch)
        {
            Log.d("gamesdk_expressFeedAdM", "loadAd gameListAdSwitch is false");
            return;
        }

        // 获取codeId
        codeId = AdConfig4.getGameListFeedId();
        if (TextUtils.isEmpty(codeId))
        {
            Log.d("gamesdk_expressFeedAdM", "loadAd gameListFeedId is empty");
            return;
        }

        // adSlot
        if (adSlot == null)
        {
            // The express view width is the screen width minus 30; 330 is used if that result is
            // not positive.
            float viewWidth = ScreenUtils.getScreenWidth(AppConfig.getContext()) - 30;
            if (viewWidth <= 0)
            {
                viewWidth = 330;
            }

            if (AdConfig4.getFeedAdOption() != null)
            {
                AdConfig4.getFeedAdOption().apply();
            }
            // The slot is built only once and reused for later loads; each request asks for 3 ads.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(viewWidth, 0)
                    .setImageAcceptedSize(600, 150)
                    .setAdCount(3)
                    .build();
        }

        if (adNative == null)
        {
            // Creation errors are only printed. adNative then stays null, and the check below
            // returns without loading.
            try {
                adNative = TTAdSdk.getAdManager()
                        .createAdNative(AppConfig.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adNative == null)
        {
            return;
        }

        loading = true;
        Log.d("gamesdk_expressFeedAdM", "loadAd mCodeId:" + codeId + " mNeedLoadAdSize: " + needLoadSize);
        adNative.loadNativeExpressAd(adSlot, new FeedAdLoadListener(this));
    }

    // 展示广告
    public final void updateAds()
    {
        // 广告
        int adListSize = adList.size();
        // 广告回调
        int callbackSize = callbacks.size();
        if (callbackSize > 0)
        {
            // Only indexes that have both an ad and a callback are visited: with 5 ads and 3
            // callbacks, slots 0 to 2 are checked.
            for (int i = 0; i < adListSize && i < callbackSize; ++i)
            {
                if (!loadedFlags.get(i))
                {
                    Log.i("gamesdk_expressFeedAdM",  "updateAd position: " + positions.get(i)
                            + " size: " + adListSize);
                    callbacks.get(i).onAdReady(adList.get(i));
                    loadedFlags.set(i, true);

                }
            }
        }

        // 不够需要就重新请求（要么是广告不够，要么是回调不够）
        if (adListSize < needLoadSize || adListSize < callbackSize)
        {
            // Example: with needLoadSize 6 and 3 ads held, another request is made even when every
            // callback has been served.
            loadAd();
        }
    }

    /**
     * Reports an ad flow event for the current codeId under the game list template feed labels;
     * flowInfo is passed through unchanged.
     */
    public final void reportFlow(byte flowInfo)
    {
        AdReporter flowReportHelper = new AdReporter();
        flowReportHelper.report("", codeId, "", flowInfo, "游戏列表信息流", "", "模板信息流", "今日头条");
    }

    // 广告就绪回调
    public interface AdCallback
    {
        /**
         * Receives the ad a slot should show, either at once from showAd or later from updateAds.
         */
        void onAdReady(TTNativeExpressAd ad);
    }
}
