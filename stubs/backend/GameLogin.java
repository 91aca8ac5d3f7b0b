// Part of the stand-in server (see Backend): the mini-games SDK's login (ApiUrls2, /xyx_sdk/user/*), plain guest accounts.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Game accounts of the mini-games SDK (app.core.LoginManager): tourist_login opens a guest account
 * (uid, token, restore payload), auth_login gives the account of a restore payload a new token,
 * refresh_token swaps a known token for a new one. The request is {"common":{token, restore_payload,
 * ...}}; the data is {"user_info":{uid, token, restore_payload}}. Unknown payload or token: code 401.
 */
public final class GameLogin implements Feature {
    /** Game accounts by token and by restore payload; an account is {uid, token, payload}. */
    private final Map<String, String[]> byToken = new HashMap<>();
    private final Map<String, String[]> byPayload = new HashMap<>();
    private long nextUid = 100001;

    @Override
    public void install(Backend b) {
        b.openRoute("POST", "/xyx_sdk/user/tourist_login", req -> {
            synchronized (this) {
                String[] account = {String.valueOf(nextUid++), null, "rp-" + UUID.randomUUID()};
                byPayload.put(account[2], account);
                return userInfo(newToken(account));
            }
        });
        b.openRoute("POST", "/xyx_sdk/user/auth_login", req -> {
            synchronized (this) {
                return userInfo(newToken(known(byPayload, common(req, "restore_payload"), "restore payload")));
            }
        });
        b.openRoute("POST", "/xyx_sdk/user/refresh_token", req -> {
            synchronized (this) {
                return userInfo(newToken(known(byToken, common(req, "token"), "token")));
            }
        });
    }

    private static String common(Req req, String name) {
        JsonElement common = req.json().get("common");
        JsonElement v = common != null && common.isJsonObject() ? common.getAsJsonObject().get(name) : null;
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static String[] known(Map<String, String[]> accounts, String key, String what) {
        String[] account = key == null ? null : accounts.get(key);
        if (account == null) {
            throw new ApiError(401, "unknown " + what);
        }
        return account;
    }

    /** Gives the account a new token; the old one stops working. */
    private String[] newToken(String[] account) {
        if (account[1] != null) {
            byToken.remove(account[1]);
        }
        account[1] = "gt-" + UUID.randomUUID();
        byToken.put(account[1], account);
        return account;
    }

    private static JsonObject userInfo(String[] account) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", Long.parseLong(account[0]));
        user.addProperty("token", account[1]);
        user.addProperty("restore_payload", account[2]);
        JsonObject data = new JsonObject();
        data.add("user_info", user);
        return data;
    }
}
