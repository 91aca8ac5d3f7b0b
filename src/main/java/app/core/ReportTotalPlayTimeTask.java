/*
 * Named task that reports a game's total play time. It builds a JSON body with a "common" object
 * holding token, uid, device id and app id, plus gameid and gametime. The body is posted as JSON
 * to the report URL with a ReportCallback. Any exception thrown while building or sending is
 * logged rather than rethrown.
 */
package app.core;

import android.util.Log;

import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ReportTotalPlayTimeTask implements TaskRunner.NamedRunnable {
    public final String gameId;
    public final int gameTime;

    public ReportTotalPlayTimeTask(String gameId, int gameTime) {
        this.gameId = gameId;
        this.gameTime = gameTime;
    }

    @Override
    public String getName() {
        return "reportTotalPlayTime";
    }

    @Override
    public void run() {
        try {
            JSONObject body = new JSONObject();
            JSONObject common = new JSONObject();
            common.put("token", LoginManager.getInstance().getToken2());
            // uid is sent as a string while gametime stays a number, e.g.
            // {"common":{...,"uid":"42"},"gameid":"g1","gametime":120}.
            common.put("uid", String.valueOf(AppConfig.getUid()));
            common.put("device_id", DeviceIdProvider.getDeviceId(AppConfig.getContext()));
            common.put("app_id", AppConfig.getAppId());
            body.put("common", common);
            body.put("gameid", gameId);
            body.put("gametime", gameTime);
            ApiClient.post(ApiUrls.getReportUrl(), RequestBody.create(ApiClient.JSON_MEDIA_TYPE, body.toString()), new ReportCallback(this));
        } catch (Exception e) {
            Log.e("gamesdk_GameData", "reportTotalPlayTime error", e);
        }
    }
}
