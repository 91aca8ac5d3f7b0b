// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Invite codes: each account has its own code and share link; an account may enter another's code
 * once (the entrant is paid at once, the owner collects later through getAwards).
 */
final class Invite implements Feature {
    /** Gold paid to the account that enters a code. */
    static final int ENTER_AWARD = 2000;
    /** Gold the code's owner collects per account that entered it. */
    static final int OWNER_AWARD = 3000;

    /** What the server keeps per account. */
    static final class State {
        String code;
        String enteredCode;
        long pendingGold;
    }

    private final Map<String, User> byCode = new HashMap<>();

    @Override
    public void install(Backend b) {
        b.route("POST", "/api/v1/activity/invite/getInviteInfo", req -> {
            State s = state(req.user);
            JsonObject invitation = new JsonObject();
            invitation.addProperty("inviteCode", s.code);
            invitation.addProperty("inviteLink", "走路赚钱，填我的邀请码领金币 <invite_code>" + s.code + "</invite_code> "
                + req.backend.url() + "invite?code=" + s.code);
            JsonObject status = new JsonObject();
            status.addProperty("status", s.enteredCode == null ? 0 : 1);
            JsonObject data = new JsonObject();
            data.add("invitation", invitation);
            data.add("inviteStatus", status);
            return data;
        });
        b.route("POST", "/api/v1/activity/invite/enterCode", req -> {
            State s = state(req.user);
            String code = req.param("inviteCode");
            code = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
            if (code.isEmpty()) {
                throw new ApiError(400, "请输入邀请码");
            }
            if (s.enteredCode != null) {
                throw new ApiError(30202, "您已填写过邀请码");
            }
            if (code.equals(s.code)) {
                throw new ApiError(400, "不能填写自己的邀请码");
            }
            User owner = byCode.get(code);
            if (owner == null) {
                throw new ApiError(400, "邀请码不存在");
            }
            s.enteredCode = code;
            req.user.credit(ENTER_AWARD);
            state(owner).pendingGold += OWNER_AWARD;
            return awards(ENTER_AWARD);
        });
        b.route("POST", "/api/v1/activity/invite/getAwards", req -> {
            State s = state(req.user);
            JsonObject data = new JsonObject();
            if (s.pendingGold > 0) {
                long gold = s.pendingGold;
                s.pendingGold = 0;
                req.user.credit(gold);
                return awards(gold);
            }
            return data;
        });
    }

    /** The account's state, with its code made on first use (unique, from its uk). */
    State state(User u) {
        State s = u.state(State.class);
        if (s.code == null) {
            String code = u.uk.substring(0, 6).toUpperCase(Locale.ROOT);
            for (int i = 0; byCode.containsKey(code); i++) {
                code = u.uk.substring(0, 5).toUpperCase(Locale.ROOT) + Integer.toString(i, 36).toUpperCase(Locale.ROOT);
            }
            s.code = code;
            byCode.put(code, u);
        }
        return s;
    }

    private static JsonObject awards(long gold) {
        JsonObject award = new JsonObject();
        award.addProperty("amount", gold);
        award.addProperty("awardType", 1);
        award.addProperty("currency", "GOLD");
        JsonArray list = new JsonArray();
        list.add(award);
        JsonObject data = new JsonObject();
        data.add("awards", list);
        return data;
    }
}
