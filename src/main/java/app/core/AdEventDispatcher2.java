/*
 * Receives callbacks for one delivered ad and turns download start and finish, install, open,
 * click and event 1 into tracking work; the other callbacks do nothing. Depending on the callback,
 * it logs under AdLoader5's tag, passes one of the ad model's lists to AdNotifier, and sends a
 * StatisticsReporter record whose first code marks the stage (6 download finished, 7 installed, 8
 * opened, 9 clicked, 5008 event 1). It then forwards the callback to the Setting's listener when
 * one is set. Records share the request's app id and key and the setting's placement and uuid.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.pw.us.Setting;

/**
 * 广告事件分发器
 */
public final class AdEventDispatcher2 implements AdListener {

    /**
     * All seven values are fixed at construction and read by the reporting callbacks; adType,
     * slotId and source are copied unchanged into each statistics record.
     */
    public final Context context;
    public final AdParams3 request;
    public final Setting setting;
    public final ItemInfo adModel;
    public final int adType;
    public final int slotId;
    public final int source;

    public AdEventDispatcher2(Context context, ItemInfo adModel,
                              Setting setting, AdParams3 request,
                              int adType, int slotId, int source) {
        this.context = context;
        this.adModel = adModel;
        this.setting = setting;
        this.request = request;
        this.adType = adType;
        this.slotId = slotId;
        this.source = source;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onStatus(int status, Quad quad) {

    }

    @Override
    public void onFailed(String msg) {
    }

    @Override
    public void onStateChanged(int state) {

    }

    /**
     * Only passes adModel.getRelated() to AdNotifier and sends no StatisticsReporter record. The
     * setting's listener is optional and is skipped when null.
     */
    @Override
    public void onDownloadStarted3(String url) {
        DebugLog.logInfoTagged(AdLoader5.getTag(), StringDecoder.decode(""));

        //上报下载开始
        AdNotifier.report(context, adModel.getRelated());
        if (null != setting.getAdListener()) {
            setting.getAdListener().onDownloadStarted();
        }
    }

    /**
     * Passes adModel.getAds() to AdNotifier and records stage 6 before handing filePath to the
     * setting's listener.
     */
    @Override
    public void onDownloadFinished3(String url, String filePath) {
        DebugLog.logInfoTagged(AdLoader5.getTag(), StringDecoder.decode(""));

        //上报下载完成
        AdNotifier.report(context, adModel.getAds());

        //上报下载完成,数据分析
        StatisticsReporter.getInstance().reportAsyncSimple(context, 6, 1, "",
                request.appId, request.appKey,
                setting.getPlacementId(),
                AdLoader5.getTrackParamOne(),
                AdLoader5.getTrackParamTwo(),
                AdLoader5.getTrackParamThree(),
                AdLoader5.getTrackParamFour(),
                0, setting.getUuid(),
                String.valueOf(setting.getAdType()),
                adType, slotId, "",
                "", "",
                source, adModel.getTag(), adModel.getSummary(), adModel.getImage());


        if (null != setting.getAdListener()) {
            setting.getAdListener().onDownloadFinished(filePath);
        }
    }

    /**
     * Passes adModel.getItems() to AdNotifier and records stage 7 before the listener hears of the
     * install. When the model has non-empty extra data, it also submits a task built from the
     * model's summary, author and title plus downloadId and installRef, then posts a JSON event
     * with the extra data and its info. Null or empty extra skips both of these steps.
     */
    @Override
    public void onInstalled4(String downloadId, String installRef) {
        DebugLog.logInfoTagged(AdLoader5.getTag(), StringDecoder.decode(""));

        // 上报安装结束
        AdNotifier.report(context, adModel.getItems());

        //上报安装结束,数据分析
        StatisticsReporter.getInstance().reportAsyncSimple(context, 7, 1, "",
                request.appId, request.appKey,
                setting.getPlacementId(),
                AdLoader5.getTrackParamOne(),
                AdLoader5.getTrackParamTwo(),
                AdLoader5.getTrackParamThree(),
                AdLoader5.getTrackParamFour(),
                0, setting.getUuid(),
                String.valueOf(setting.getAdType()),
                adType, slotId, "",
                "", "",
                source, adModel.getTag(), adModel.getSummary(), adModel.getImage());

        if (null != setting.getAdListener()) {
            setting.getAdListener().onInstalled();
        }

        if (!TextUtils.isEmpty(adModel.getExtra())) {
            AdFacade.getInstance().submitAdTask(null, null, adModel.getSummary(), adModel.getAuthor(), adModel.getTitle(),
                    downloadId, installRef, 2, 0, request.appId, request.appKey,
                    setting.getPlacementId(), String.valueOf(setting.getAdType()), adType, "",
                    1, null);

            AdFacade.getInstance().reportAdEventJson(context, 1, adModel.getExtra(), adModel.getExtraInfo(), "");
        }
    }

    @Override
    public void onResume() {

    }

    /**
     * Records stage 8 without an AdNotifier call. With non-empty extra data it asks AdFacade to
     * activate the model's tag, passing an ActivateCallback that holds this dispatcher.
     */
    @Override
    public void onOpen() {
        DebugLog.logInfoTagged(AdLoader5.getTag(), StringDecoder.decode(""));

        //上报应用打开
        StatisticsReporter.getInstance().reportAsyncSimple(context, 8, 1, "",
                request.appId, request.appKey,
                setting.getPlacementId(),
                AdLoader5.getTrackParamOne(),
                AdLoader5.getTrackParamTwo(),
                AdLoader5.getTrackParamThree(),
                AdLoader5.getTrackParamFour(),
                0, setting.getUuid(),
                String.valueOf(setting.getAdType()),
                adType, slotId, "",
                "", "",
                source, adModel.getTag(), adModel.getSummary(), adModel.getImage());

        if (!TextUtils.isEmpty(adModel.getExtra())) {
            AdFacade.getInstance().activate(adModel.getTag(), new ActivateCallback(this));
        }
    }

    /**
     * Passes adModel.getComments() to AdNotifier and records stage 9; the setting's listener is
     * not told of clicks.
     */
    @Override
    public void onClick() {
        DebugLog.logInfoTagged(AdLoader5.getTag(), StringDecoder.decode(""));

        //上报点击
        AdNotifier.report(context, adModel.getComments());

        //上报点击,数据分析
        StatisticsReporter.getInstance().reportAsyncSimple(context, 9, 1, "",
                request.appId, request.appKey,
                setting.getPlacementId(),
                AdLoader5.getTrackParamOne(),
                AdLoader5.getTrackParamTwo(),
                AdLoader5.getTrackParamThree(),
                AdLoader5.getTrackParamFour(),
                0, setting.getUuid(),
                String.valueOf(setting.getAdType()),
                adType, slotId, "",
                "", "",
                source, adModel.getTag(), adModel.getSummary(), adModel.getImage());
    }

    @Override
    public void onEvent(int event) {
        // Only event value 1 is handled, recorded as code 5008; any other value is ignored.
        if (event == 1) {
            DebugLog.logInfoTagged(AdLoader5.getTag(), StringDecoder.decode(""));

            StatisticsReporter.getInstance().reportAsyncSimple(context, 5008, 1, "",
                    request.appId, request.appKey,
                    setting.getPlacementId(),
                    AdLoader5.getTrackParamOne(),
                    AdLoader5.getTrackParamTwo(),
                    AdLoader5.getTrackParamThree(),
                    AdLoader5.getTrackParamFour(),
                    0, setting.getUuid(), String.valueOf(setting.getAdType()),
                    adType, slotId, "",
                    "", "",
                    source, adModel.getTag(), adModel.getSummary(), adModel.getImage());
        }
    }

    /**
     * Reward, close, skip, pause, cancel, finish, complete and dismiss do nothing here, like
     * start, progress, status, failure, state and resume above.
     */
    @Override
    public void onReward() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDismiss() {

    }
}
