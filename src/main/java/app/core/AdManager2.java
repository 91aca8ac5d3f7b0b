/*
 * Shared client for a remote ad service: init stores and persists the app credentials, loadAd
 * fetches the ad list, and the view, view-finish, click and pop-show methods each post a signed
 * OkHttp form request whose reply goes to its own callback class. Each sign is the MD5 hex of
 * appId, posId where used, deviceId and appSecret joined in that order, so setDeviceId and init
 * must run before any request. The static context must be set before init, saveConfig or
 * showVideoAd, and Runnables posted on handler run on the thread whose Looper was current when the
 * manager was built.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.mob68.ad.VideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager2 {
    /**
     * Needed by init's toast, saveConfig and the video activity launch; nothing in this class
     * assigns it.
     */
    public static Context context;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * manager.
     */
    public static volatile AdManager2 instance;
    /**
     * Ads as string-valued maps in the shape parseAds returns; nothing in this class fills it, and
     * showVideoAd picks from it.
     */
    public ArrayList<HashMap<String, Object>> adList;
    public String deviceId;
    public String appId;
    public String appSecret;
    public String posId;
    public TaskView callback;
    /**
     * init sets this to "no" and markClickError to "yes"; bannerFlag, popFlag and interstitialFlag
     * are only set by init in this class.
     */
    public String videoFlag;
    public String bannerFlag;
    public HashMap<String, String> extraParams;
    public String popFlag;
    public String interstitialFlag;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the constructing thread's
     * Looper, and Android throws if that thread has none.
     */
    public Handler handler;
    public int pageIndex;

    public AdManager2() {
        this.adList = new ArrayList<>();
        this.extraParams = new HashMap<>();
        this.pageIndex = 1;
        this.handler = new Handler();
    }

    /**
     * Static accessors that let other classes reach parseAds, callback and postClick through a
     * manager instance.
     */
    public static ArrayList accessParseAds(AdManager2 manager, JSONArray array) {
        return manager.parseAds(array);
    }

    public static TaskView accessCallback(AdManager2 manager) {
        return manager.callback;
    }

    public static void accessPostClick(AdManager2 manager, HashMap hashMap, long time) {
        manager.postClick(hashMap, time);
    }

    /**
     * The unlocked read skips the lock once the manager exists; the second read inside the lock
     * stops two racing threads from each building one.
     */
    public static AdManager2 getInstance() {
        AdManager2 managerInstance = instance;
        if (managerInstance == null) {
            synchronized (AdManager2.class) {
                managerInstance = instance;
                if (managerInstance == null) {
                    managerInstance = new AdManager2();
                    instance = managerInstance;
                }
            }
        }
        return managerInstance;
    }

    /**
     * An empty appId or appSecret only shows a toast and leaves every field unchanged; posId is
     * stored even when empty. A valid call resets all four flags to "no" and writes appId and
     * app_secret to shared preferences.
     */
    public void init(String appId, String posId, String appSecret, TaskView callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            Toast.makeText(context, "请检查参数", 0).show();
            return;
        }
        this.appId = appId;
        this.posId = posId;
        this.appSecret = appSecret;
        this.callback = callback;
        this.videoFlag = "no";
        this.bannerFlag = "no";
        this.popFlag = "no";
        this.interstitialFlag = "no";
        saveConfig("appId", this.appId);
        saveConfig("app_secret", this.appSecret);
    }

    public void loadAd(final TaskView callback) {
        // Sign input order is appId, posId, deviceId, appSecret; for example "a", "p", "d", "s"
        // are hashed as "apds".
        String md5Hex = HashUtil.md5Hex(this.appId + this.posId + this.deviceId + this.appSecret);
        try {
            // The call is asynchronous: ListCallback gets the reply later, and only errors thrown
            // while building or enqueuing reach the catch below.
            new OkHttpClient.Builder().build().newCall(new Request.Builder().url("https://ad.68mob.com/Service/Ad/getlist").post(new FormBody.Builder().add("appid", this.appId).add("posid", this.posId).add("deviceid", this.deviceId).add("os_version", "" + Build.VERSION.SDK_INT).add("sign", md5Hex).add("version", "2.5.2").build()).build()).enqueue(new ListCallback(this, callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.showMessage("loadAd 请求错误:" + e.getMessage());
        }
    }

    public void refreshAds() {
        // Runs OwnerRunnable on the handler's thread rather than the caller's.
        this.handler.post(new OwnerRunnable(this));
    }

    public void postAdView(HashMap<String, Object> hashMap) {
        this.handler.post(new AdViewRunnable(this, hashMap));
    }

    /**
     * Does nothing when adList is empty. Otherwise one random index picks both the ad shown in
     * VideoActivity and the ad reported as viewed, so the two always match.
     */
    public void showVideoAd(String posId) {
        if (this.adList.size() > 0) {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.addFlags(268435456);
            Bundle bundle = new Bundle();
            // nextInt(size) gives 0 to size-1; with 3 ads it is 0, 1 or 2.
            int nextInt = new Random().nextInt(this.adList.size());
            bundle.putSerializable("info", this.adList.get(nextInt));
            bundle.putString("posid", "" + posId);
            intent.putExtras(bundle);
            context.startActivity(intent);
            this.handler.post(new VideoShowRunnable(this));
            HashMap hashMap = (HashMap) this.adList.get(nextInt);
            String md5Hex = HashUtil.md5Hex(this.appId + posId + this.deviceId + this.appSecret);
            try {
                // Building this form reads the ad's "id"; a missing id throws inside the try, so
                // the activity is still started but no view report is sent.
                new OkHttpClient.Builder().build().newCall(new Request.Builder().url("https://ad.68mob.com/Service/Ad/viewad").post(new FormBody.Builder().add("appid", this.appId).add("deviceid", this.deviceId).add("sign", md5Hex).add("adid", hashMap.get("id").toString()).add("posid", posId).build()).build()).enqueue(new ViewAdCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void reportViewFinish(HashMap<String, Object> hashMap) {
        // The map must hold "posid" and "id"; this posid read sits outside the try, so a missing
        // posid throws to the caller instead of being printed.
        String md5Hex = HashUtil.md5Hex(this.appId + hashMap.get("posid").toString() + this.deviceId + this.appSecret);
        try {
            new OkHttpClient.Builder().build().newCall(new Request.Builder().url("https://ad.68mob.com/Service/Ad/viewfinishad").post(new FormBody.Builder().add("appid", this.appId).add("deviceid", this.deviceId).add("sign", md5Hex).add("adid", hashMap.get("id").toString()).add("posid", hashMap.get("posid").toString()).build()).build()).enqueue(new ViewFinishCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markClickError(HashMap<String, Object> hashMap, long time) {
        // videoFlag changes at once; the ClickErrorRunnable carrying the time and map runs later
        // on the handler's thread.
        this.videoFlag = "yes";
        this.handler.post(new ClickErrorRunnable(this, time, hashMap));
    }

    public void requestPopShow() {
        // Unlike the other requests, this sign leaves out posId: only appId, deviceId and
        // appSecret.
        String md5Hex = HashUtil.md5Hex(this.appId + this.deviceId + this.appSecret);
        try {
            new OkHttpClient.Builder().build().newCall(new Request.Builder().url("https://ad.68mob.com/Service/Ad/getPopShow").post(new FormBody.Builder().add("appid", this.appId).add("deviceid", this.deviceId).add("sign", md5Hex).build()).build()).enqueue(new ResponseCallback(this));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void saveConfig(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the preferences are
        // saved.
        SharedPreferences.Editor edit = context.getApplicationContext().getSharedPreferences("shi_wan_common_config", 0).edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Copies each JSON object into a map whose values are all read with getString. A JSONException
     * ends the loop and returns what was built so far: for four elements where element 2 is not an
     * object, maps for elements 0 and 1 come back.
     */
    public final ArrayList<HashMap<String, Object>> parseAds(JSONArray array) {
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
        int i = 0;
        try {
            for (; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                HashMap<String, Object> hashMap = new HashMap<>();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    hashMap.put(key, jsonObject.getString(key));
                }
                arrayList.add(hashMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public final void postClick(HashMap<String, Object> hashMap, long time) {
        // Sent as click_error whenever the map has no "click_error" key.
        String str = "no";
        String md5Hex = HashUtil.md5Hex(this.appId + hashMap.get("posid").toString() + this.deviceId + this.appSecret);
        try {
            OkHttpClient build = new OkHttpClient.Builder().build();
            FormBody.Builder add = new FormBody.Builder().add("appid", this.appId).add("deviceid", this.deviceId).add("sign", md5Hex).add("adid", hashMap.get("id").toString()).add("posid", hashMap.get("posid").toString());
            if (hashMap.containsKey("click_error")) {
                str = hashMap.get("click_error").toString();
            }
            // click_error and click_error_now carry the same value, and time is sent as its
            // decimal text.
            build.newCall(new Request.Builder().url("https://ad.68mob.com/Service/Ad/postad").post(add.add("click_error", str).add("click_error_now", str).add("time", time + "").build()).build()).enqueue(new RewardResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppSecret() {
        return this.appSecret;
    }
}
