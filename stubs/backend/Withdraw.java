// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdraw tiles and requests: checks the tile, the account, the gold and today's limit
 * (codes 20000-20008), takes the gold and records a pending payout.
 */
final class Withdraw implements Feature {
    /** Gold per yuan (20007 when not positive). */
    static int goldPerYuan = 10000;
    /** Yuan a user may withdraw a day. */
    static final double DAY_LIMIT_YUAN = 50;
    /** Tiles: yuan, new-user-only flag, times (a day; in the account's life for new-user tiles). */
    static final double[] AMOUNTS = {0.3, 1, 5, 10, 20};
    static final int[] FEW = {1, 0, 0, 0, 0};
    static final int[] TIMES = {1, 2, 1, 1, 1};

    /** The payouts an account asked for (pending). */
    static final class Payouts {
        final List<JsonObject> list = new ArrayList<>();
    }

    @Override
    public void install(Backend b) {
        b.route("GET", "/api/v1/withdrawals/amountType", req -> {
            JsonArray a = new JsonArray();
            for (int i = 0; i < AMOUNTS.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("amount", AMOUNTS[i]);
                t.addProperty("coinAmount", Math.round(AMOUNTS[i] * goldPerYuan));
                t.addProperty("fewFlag", FEW[i]);
                t.addProperty("times", timesLeft(req.user, i));
                a.add(t);
            }
            return a;
        });
        b.route("POST", "/api/v1/withdrawals", Withdraw::request);
    }

    private static String key(int i) {
        return "withdraw/" + AMOUNTS[i];
    }

    private static int timesLeft(User u, int i) {
        return Math.max(TIMES[i] - (FEW[i] == 1 ? u.total(key(i)) : u.count(key(i))), 0);
    }

    private static Object request(Req req) {
        User u = req.user;
        if (!"Zhifubao".equals(req.param("paymentTypeCode"))) {
            throw new ApiError(20005, "提现类型错误");
        }
        if (isBlank(req.param("paymentAccount")) || isBlank(req.param("paymentName"))) {
            throw new ApiError(20001, "提现账户不存在");
        }
        double yuan;
        try {
            yuan = Double.parseDouble(req.param("paymentAmount"));
        } catch (RuntimeException e) {
            throw new ApiError(20003, "提现金额错误");
        }
        if (!(yuan > 0)) {
            throw new ApiError(20003, "提现金额错误");
        }
        if (goldPerYuan <= 0) {
            throw new ApiError(20007, "没有汇率配置");
        }
        int tile = -1;
        for (int i = 0; i < AMOUNTS.length; i++) {
            if (Math.abs(AMOUNTS[i] - yuan) < 1e-6) {
                tile = i;
            }
        }
        if (tile < 0) {
            throw new ApiError(20000, "提现额度未配置");
        }
        if (timesLeft(u, tile) <= 0) {
            throw new ApiError(FEW[tile] == 1 ? 20002 : 20008, FEW[tile] == 1 ? "小额提现次数已用完" : "已超过今日提现额度");
        }
        long gold = Math.round(yuan * goldPerYuan);
        if (u.gold() < gold) {
            throw new ApiError(20004, "金币不足");
        }
        double today = 0;
        for (JsonObject p : u.state(Payouts.class).list) {
            if (p.get("day").getAsString().equals(req.backend.day())) {
                today += p.get("amount").getAsDouble();
            }
        }
        if (today + yuan > DAY_LIMIT_YUAN + 1e-6) {
            throw new ApiError(20008, "已超过今日提现额度");
        }
        u.debit(gold);
        u.incr(key(tile));
        u.incrTotal(key(tile));
        u.allWithdraw += yuan;
        JsonObject p = new JsonObject();
        p.addProperty("day", req.backend.day());
        p.addProperty("amount", yuan);
        p.addProperty("account", req.param("paymentAccount"));
        p.addProperty("name", req.param("paymentName"));
        p.addProperty("status", "pending");
        u.state(Payouts.class).list.add(p);
        return null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
