/*
 * Runnable that serializes an ad request, an ad entity and a coin task to JSON and passes them to
 * RefreshCallback2's report. It also passes the request's scene and position ids, extra info, the
 * current time in milliseconds and a refresh listener. The serializer is stored on the AdFacade
 * owner, created on first use and reused afterwards. Any throwable is caught and logged with the
 * facade's tag, so run never throws.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

public class ReportRunnable2 implements Runnable {
    public final AdFacade owner;
    public final AdConfig3 request;
    public final StyleAdEntity adEntity;
    public final CoinTask coinTask;
    public final RefreshCallback2.RefreshListener callback;

    public ReportRunnable2(AdFacade owner, AdConfig3 request, StyleAdEntity adEntity, CoinTask coinTask, RefreshCallback2.RefreshListener callback) {
        this.owner = owner;
        this.request = request;
        this.adEntity = adEntity;
        this.coinTask = coinTask;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (AdFacade.getSerializer(this.owner) != null) {
            } else {
                AdFacade.setSerializer(this.owner, new JsonConverter());
            }
            // Each object that is null is sent as an empty string instead of JSON.
            String json1 = request != null ? AdFacade.getSerializer(this.owner).toJson(this.request) : "";
            String json2 = adEntity != null ? AdFacade.getSerializer(this.owner).toJson(this.adEntity) : "";
            String json3 = coinTask != null ? AdFacade.getSerializer(this.owner).toJson(this.coinTask) : "";
            // The timestamp is the wall-clock time when the runnable executes, as a decimal string
            // of milliseconds.
            RefreshCallback2.getInstance().report(json1, json2, json3, request.sceneId,
                    String.valueOf(System.currentTimeMillis()), request.positionId, request.extraInfo, this.callback);
        } catch (Throwable e) {
            DebugLog.logInfoTagged(AdFacade.getTag(), "" + e.toString());
        }
    }
}
