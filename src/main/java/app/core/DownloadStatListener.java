/*
 * Turns a download status callback into one event-log record. It acts only when the listener's
 * event config exists and is enabled and a global event logger is set. It then builds a StateInfo
 * from the config's tag and label, the ad model's identifiers, and an extra JSON object filled
 * from the download info. The isStart flag chosen at construction is stored in the record and also
 * picks between reportNow and the logger's ordinary report path.
 */
package app.core;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

public class DownloadStatListener implements AppDownloadListener.StatusListener {
    public final AppDownloadListener listener;
    public final boolean isStart;

    public DownloadStatListener(AppDownloadListener appDownloadListener, boolean isStart) {
        this.listener = appDownloadListener;
        this.isStart = isStart;
    }

    @Override
    public void onDownloadInfo(DownloadInfo downloadInfo) {
        // All three checks must pass or nothing is built or reported. The config getter is called
        // again on each use rather than kept in a local.
        if (AppDownloadListener.getEventConfig(this.listener) != null && AppDownloadListener.getEventConfig(this.listener).isEnabled() && DownloadEventConfig.getEventLogger() != null) {
            JSONObject jSONObject = new JSONObject();
            fillExtraJson(downloadInfo, jSONObject);
            String tag = AppDownloadListener.getEventConfig(this.listener).getTag();
            String label = AppDownloadListener.getEventConfig(this.listener).getLabel();
            StateInfo.Builder builder = new StateInfo.Builder();
            // A null or empty tag falls back to the config's default tag, and a null or empty
            // label becomes click_start.
            builder.setTag(TextUtils.isEmpty(tag) ? AppDownloadListener.getEventConfig(this.listener).getDefaultTag() : tag);
            if (TextUtils.isEmpty(label)) {
                label = "click_start";
            }
            builder.setLabel(label);
            builder.setIsAd(AppDownloadListener.getAdModel(this.listener).isAd());
            builder.setAdId(AppDownloadListener.getAdModel(this.listener).getId());
            builder.setLogExtra(AppDownloadListener.getAdModel(this.listener).getLogExtra());
            builder.setExtValue(AppDownloadListener.getAdModel(this.listener).getExtValue());
            builder.setExtJson(jSONObject);
            // The event source is fixed at 1 for every record built here.
            builder.setEventSource(1);
            builder.setExtraObject(AppDownloadListener.getEventConfig(this.listener) != null ? AppDownloadListener.getEventConfig(this.listener).getExtraObject() : null);
            builder.setStart(this.isStart);
            StateInfo stateInfo = builder.build();
            if (this.isStart) {
                DownloadEventConfig.getEventLogger().reportNow(stateInfo);
            } else {
                DownloadEventConfig.getEventLogger().report(stateInfo);
            }
        }
    }

    /**
     * Seeds the target object with a copy of the ad model's extra JSON, then adds download details
     * only for an ad that has download info. For example, null downloadInfo gives the copied keys
     * plus is_using_new 2. An ad with info adds total_bytes, chunk_count, download_url, app_name,
     * network_quality and is_using_new 1.
     */
    public final void fillExtraJson(DownloadInfo downloadInfo, JSONObject jSONObject) {
        try {
            JSONObject extraJson = AppDownloadListener.getAdModel(this.listener).getExtraJson();
            if (extraJson != null) {
                JsonHelper.copy(extraJson, jSONObject);
            }
            if (downloadInfo == null || !AppDownloadListener.getAdModel(this.listener).isAd()) {
                jSONObject.put("is_using_new", 2);
                return;
            }
            jSONObject.put("total_bytes", downloadInfo.getTotalBytes());
            jSONObject.put("chunk_count", downloadInfo.getChunkCount());
            jSONObject.put("download_url", downloadInfo.getDownloadUrl());
            jSONObject.put("app_name", downloadInfo.getAppName());
            jSONObject.put("network_quality", downloadInfo.getNetworkQuality());
            jSONObject.put("is_using_new", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
