/*
 * Named task that posts one game's play data to the report URL. The JSON body has a common block
 * with token, uid, device id and app id, plus game_id and a game_data object parsed from the
 * gameData string. The HTTP outcome goes to a ReportPlayTimeCallback built with this task. Any
 * exception while building or posting is logged, not thrown.
 */
package app.core;

import android.util.Log;

import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ReportPlayTimeTask implements ThreadPools2.NamedRunnable {
    public final String gameId;
    public final String gameData;

    public ReportPlayTimeTask(String gameId, String gameData) {
        this.gameId = gameId;
        this.gameData = gameData;
    }

    @Override
    public void run() {
        try {
            JSONObject bases = new JSONObject();
            JSONObject bizAction = new JSONObject();
            bizAction.put("token", LoginManager.getInstance().getToken2());
            // uid is sent as a string, not a number.
            bizAction.put("uid", String.valueOf(AppConfig.getUid()));
            bizAction.put("device_id", DeviceIdProvider.getDeviceId(AppConfig.getAppContext()));
            bizAction.put("app_id", AppConfig.getAppId());
            bases.put("common", bizAction);
            bases.put("game_id", gameId);
            // gameData must be a JSON object string; anything else throws JSONException, the catch
            // logs it, and no request is sent.
            bases.put("game_data", new JSONObject(gameData));
            RequestBody body = RequestBody.create(HttpHelper.MEDIA_TYPE, bases.toString());
            HttpHelper.post(GameDataApi.getReportUrl(), body, new ReportPlayTimeCallback(this));
        } catch (Exception e) {
            Log.e("gamesdk_GameData", "reportTotalPlayTime error", e);
        }
    }

    @Override
    public String getName() {
        return "reportTotalPlayTime";
    }
}
