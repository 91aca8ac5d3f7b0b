// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Visitor login, server time, balances and activation reports. */
public final class Accounts implements Feature {

    /** The activation reports an account made, in order (kept so a test can read them back). */
    static final class Activations {
        final List<JsonObject> events = new ArrayList<>();
    }

    /** The eventTypes this account reported to /api/v1/cb/activated, in order. */
    public static List<Integer> activations(User u) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject e : u.state(Activations.class).events) {
            out.add(e.get("eventType").getAsInt());
        }
        return out;
    }

    @Override
    public void install(Backend b) {
        b.openRoute("POST", "/api/v1/login/visitor", req -> {
            JsonObject body = req.json();
            String device = str(body, "androidId") + "/" + str(body, "imei") + "/" + str(body, "oaid");
            User u = req.backend.login(device);
            JsonObject data = new JsonObject();
            data.addProperty("token", u.token);
            data.addProperty("uk", u.uk);
            data.addProperty("appId", u.appId);
            data.addProperty("abFlag", 0);
            data.addProperty("activeDay", u.activeDay());
            data.addProperty("createTime", u.createTime);
            data.addProperty("userStatus", u.activeDay() == 1 ? "new" : "old");
            data.add("userInfo", new JsonObject());
            return data;
        });
        b.openRoute("GET", "/api/v1/common/getSysTime", req -> req.backend.now());
        b.route("GET", "/api/v1/account/balances", req -> balances(req.user));
        b.route("GET", "/api/v1/cb/activated", req -> {
            String type = req.param("eventType");
            if (type == null || !type.matches("\\d+")) {
                throw new ApiError(400, "eventType missing");
            }
            JsonObject e = new JsonObject();
            for (String k : new String[] {"appkey", "source", "androidid", "sdkVersionCode", "sdkVersionName",
                "productVersionCode", "productVersionName", "oaId", "imei", "mac"}) {
                e.addProperty(k, req.param(k));
            }
            e.addProperty("eventType", Integer.parseInt(type));
            req.user.state(Activations.class).events.add(e);
            return null;
        });
    }

    static JsonArray balances(User u) {
        JsonArray list = new JsonArray();
        list.add(balance("GOLD", u.gold()));
        list.add(balance("TODAY_GOLD", u.todayGold()));
        list.add(balance("EQUAL_CURRENCY", u.gold() / 10000.0));
        list.add(balance("ALL_WITHDRAW", u.allWithdraw));
        return list;
    }

    private static JsonObject balance(String type, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("assetType", type);
        o.addProperty("balance", value);
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
