// Part of the stand-in server for the app's own server (see Backend): the ad mediation gateway's placement priorities.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers the mediation SDK's priority request (open POST
 * /gateway/open/api/v1/bizsdk/placement/priority) with every placement it holds: per placement
 * its ad type and its ad sources (third-party SDK name and unit id) in priority order. It starts
 * with one placement per ad slot of the app (ids = slot names); tests change the table with
 * {@link #put} before the app asks.
 */
public final class Placements implements Feature {
    private static Placements current;

    private final Map<String, JsonObject> table = new LinkedHashMap<>();

    @Override
    public void install(Backend b) {
        synchronized (Placements.class) {
            current = this;
        }
        put("kaiping", "splash", "cqq_open", "1101");
        put("yuansheng", "native", "cqq_native", "2101");
        put("fanbeijilishipin", "rewarded", "ckk_rvideo", "3101", "cqq_rvideo", "3102");
        put("qita_jilishipin", "rewarded", "ckk_rvideo", "3201", "cqq_rvideo", "3202");
        put("dazhuanpan_tankuanghou", "rewarded", "ckk_rvideo", "3301", "cqq_rvideo", "3302");
        put("guaguaka_dongjie", "ins", "cqq_ins", "4101");
        put("guaguaka_tankuangqian", "ins", "cqq_ins", "4201");
        // The app wall: its offer-wall sources (bear_offerwall) need the in-house offer-wall SDK,
        // which is not built, so the slot is served as a reward video, a type the built ad layer shows.
        put("yingyongqiang", "rewarded", "ckk_rvideo", "3401", "cqq_rvideo", "3402");
        b.openRoute("POST", "/gateway/open/api/v1/bizsdk/placement/priority", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject placement : table.values()) {
                list.add(placement);
            }
            return list;
        });
    }

    /**
     * Sets a placement: its ad type ("splash", "native", "ins", "rewarded", "banner") and its
     * sources as pairs of SDK name and unit id, first pair first. No pair: a placement without ads.
     */
    public static synchronized void put(String placementId, String adType, String... sdkAndUnit) {
        JsonObject placement = new JsonObject();
        placement.addProperty("placement_id", placementId);
        placement.addProperty("bat_id", placementId);
        placement.addProperty("ad_type", adType);
        placement.addProperty("show_times", 0);
        placement.addProperty("request_interval", 0);
        JsonArray sources = new JsonArray();
        for (int i = 0; i + 1 < sdkAndUnit.length; i += 2) {
            JsonObject source = new JsonObject();
            source.addProperty("third_party_sdk_name", sdkAndUnit[i]);
            source.addProperty("third_party_pid", sdkAndUnit[i + 1]);
            source.addProperty("priority", i / 2 + 1);
            source.addProperty("sid", i / 2 + 1);
            sources.add(source);
        }
        placement.add("placement_list", sources);
        current.table.put(placementId, placement);
    }
}
