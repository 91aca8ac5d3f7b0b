/*
 * Parses one ad placement from JSON: its ids, limits and ad type, then the nested list of
 * third-party sources. A source is kept only if its SDK kind is one that the placement's ad type
 * accepts, so sdkList holds only usable sources.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacementConfig {

    public String placementId;
    public String batId;
    public List<AdSourceConfig> sdkList = new ArrayList<>();
    public int requestInterval;
    public int showTimes;
    public String adType;

    public PlacementConfig(JSONObject jsonObject) throws JSONException {
        // Spaces are removed from both ids, so "12 34" is stored as "1234".
        this.placementId = jsonObject.optString("placement_id").replaceAll(" ", "");
        this.batId = jsonObject.optString("bat_id").replaceAll(" ", "");
        this.showTimes = jsonObject.optInt("show_times");
        this.requestInterval = jsonObject.optInt("request_interval");
        this.adType = jsonObject.optString("ad_type");
        // The source list arrives as a string holding a JSON array and is parsed below; with no
        // key the default is null, the loop is skipped and sdkList stays empty.
        String placementList = jsonObject.optString("placement_list", null);
        // A missing ad_type reads as an empty string, which matches no case, so every source is
        // then rejected.
        List<String> acceptList = sourcesForAdType(adType);
        if (placementList != null) {
            JSONArray jsonArray = new JSONArray(placementList);
            JSONObject itemObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                itemObject = jsonArray.optJSONObject(i);
                String pid = itemObject.optString("third_party_pid").replaceAll(" ", "");
                String type = itemObject.optString("third_party_sdk_name").replaceAll(" ", "");
                int priority = itemObject.optInt("priority");
                int sid = itemObject.optInt("sid");
                // optDouble gives NaN when ecpm is absent.
                float ecpm = (float) itemObject.optDouble("ecpm");
                int reqInterval = itemObject.optInt("request_interval");
                int showTimes = itemObject.optInt("show_times");
                int clickTraffic = itemObject.optInt("click_traffic");
                int clickArea = itemObject.optInt("click_area");
                // Unlike the other ints, which default to 0, traffic_control defaults to 100 when
                // absent.
                int trafficControl = itemObject.optInt("traffic_control", 100);

                // The SDK name is matched after AdAdapterFactory.removePlatformPrefix strips its
                // prefix.
                if (acceptList.contains(AdAdapterFactory.removePlatformPrefix(type))) {
                    sdkList.add(new AdSourceConfig(pid, type, priority, sid, ecpm, reqInterval, showTimes,  clickTraffic, clickArea, trafficControl));
                }
            }
        }
    }

    /**
     * Returns a new list of accepted source kinds on each call; "ins" gives ins and video, and an
     * unknown type gives an empty list.
     */
    public final List<String> sourcesForAdType(String adType) {
        List<String> result = new ArrayList<>();
        switch (adType) {
            case "ins":
                result.add("ins");
                result.add("video");
                break;
            case "native":
                result.add("native");
                result.add("native_express");
                result.add("native_feed");
                break;
            case "banner":
                result.add("ban");
                break;
            case "rewarded":
                result.add("rvideo");
                break;
            case "splash":
                result.add("open");
                break;
            case "offerwall":
                result.add("offerwall");
                break;
            case "mix":
                result.add("ins");
                result.add("video");
                result.add("native");
                result.add("native_express");
                result.add("native_feed");
                result.add("ban");
                // mix also accepts rewarded video sources
                result.add("rvideo");
            default:
                break;
        }

        return result;
    }

    public int getRequestInterval() {
        return requestInterval;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getBatId() {
        return batId;
    }

    public List<AdSourceConfig> getSdkList() {
        return sdkList;
    }

    public String getAdType() {
        return adType;
    }
}
