// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The task list, task details and the tracking dispatcher (POST /api/v1/ua/tracking) with the
 * daily tasks' rules: sign-in streaks, cooldowns, daily caps, once-only tasks, the double, random
 * coins, register, upgrade, dlApp and the day-sign windows.
 */
final class Tasks implements Feature {
    static final long MINUTE = 60_000L;
    /** Sign-in gold for day 1..7 of a streak (day 7 and later pay the last). */
    static final int[] SIGN_AWARDS = {100, 150, 200, 250, 300, 400, 500};
    static final int REGISTER_GOLD = 3000;
    static final int RANDOM_INTERVAL_S = 600;
    static final int RANDOM_BATCHES_PER_DAY = 6;

    /** Sign-in history of an account. */
    static final class SignState {
        final List<LocalDate> streak = new ArrayList<>();
    }

    /** Random coins waiting to be collected. */
    static final class RandomState {
        final Map<String, Integer> coins = new LinkedHashMap<>();
        int next = 1;
    }

    @Override
    public void install(Backend b) {
        b.route("GET", "/api/v1/ua/activities", req -> {
            if (req.param("acVersion") == null) {
                throw new ApiError(400, "acVersion missing");
            }
            JsonArray list = new JsonArray();
            req.backend.tasks().stream().sorted((x, y) -> Integer.compare(x.priority, y.priority))
                .forEach(t -> list.add(t.toJson(req.user)));
            return list;
        });
        b.route("GET", "/api/v1/ua/activities/*", req -> {
            TaskDef t = task(req, req.lastSegment());
            JsonObject o = t.toJson(req.user);
            return o;
        });
        b.route("GET", "/api/v1/activities/*", req -> {
            TaskDef t = task(req, req.lastSegment());
            JsonObject app = new JsonObject();
            app.addProperty("activityCode", t.code);
            // the sign-in detail lists one config per day of the live streak (the app counts them)
            app.addProperty("config", "signin".equals(t.code) ? signedConfigs(req) : t.config);
            JsonObject o = new JsonObject();
            o.add("appConfig", app);
            return o;
        });
        b.route("POST", "/api/v1/ua/tracking", Tasks::dispatch);

        String signConfig = "{\"configs\":" + new com.google.gson.Gson().toJson(SIGN_AWARDS) + "}";
        TaskDef signin = b.task(new TaskDef(2, "signin", "每日签到").activityCode(10001).config(signConfig));
        signin.award = SIGN_AWARDS[0];
        signin.uaStatus = u -> "{\"signList\":" + signList(b, u) + "}";
        b.tracking("signin", (req, task, ua) -> signIn(req, task));

        TaskDef register = b.task(new TaskDef(1, "register", "新人红包").activityCode(10002).once()
            .config("{\"configList\":[{\"amount\":" + REGISTER_GOLD + "}]}").award(REGISTER_GOLD));
        register.type = "新手任务";
        b.task(new TaskDef(3, "upgrade", "升级奖励").activityCode(10003)
            .config("{\"passConfigDtos\":[{\"seq\":1,\"prodConfigDtos\":[{\"prize\":2000}]}]}"));
        b.tracking("upgrade", Tasks::upgrade);
        b.task(new TaskDef(4, "openBox", "开宝箱").activityCode(10700).award(200).limit(10).cooldown(30 * MINUTE))
            .config("{\"interval\":1800}");
        b.task(new TaskDef(5, "videoads", "看视频赚金币").activityCode(10500).award(300).limit(10)).limitCode = 30200;
        b.task(new TaskDef(6, "seeThreeTimesAd", "看三次视频").activityCode(11304).award(500).limit(3)
            .cooldown(10 * MINUTE));
        b.task(new TaskDef(7, "exStep", "同步步数").activityCode(11303).award(100).limit(1));
        b.task(new TaskDef(8, "uploadStep", "上传步数").activityCode(12020).award(100).limit(1));
        b.task(new TaskDef(9, "ShareBonus", "分享奖励").activityCode(12022).award(200).limit(1));
        b.task(new TaskDef(10, "randomCoin", "随机金币").activityCode(12006)
            .config("{\"interval\":" + RANDOM_INTERVAL_S + "}")).uaStatus = u -> randomStatus(b, u);
        b.tracking("randomCoin", Tasks::randomCoin);
        b.task(new TaskDef(63, "daySign", "早晚打卡").activityCode(12023).award(300).limit(2));
        b.tracking("daySign", Tasks::daySign);
        b.task(new TaskDef(12, "read", "阅读资讯").activityCode(12012).award(100).limit(5));
        b.task(new TaskDef(13, "miniProgram", "小程序").activityCode(12013).award(200).limit(1));
        b.task(new TaskDef(14, "wxAppJump", "打开小程序").activityCode(12009).award(200).limit(1));
        TaskDef dlApp = b.task(new TaskDef(15, "dlApp", "下载应用").activityCode(12015).award(1000));
        dlApp.uaStatus = u -> dlAppStatus(b, u);
        b.tracking("dlApp", Tasks::dlApp);
        // The offered app's download: a small stand-in file (nothing here installs it).
        b.openRoute("GET", "/static/partnerapp.apk", req -> new Page("stand-in for com.example.partnerapp"));
        b.task(new TaskDef(16, "importVideo", "导入视频").activityCode(12016).award(200).limit(1));
        b.task(new TaskDef(36, "doubleRandomCoin", "奖励翻倍").activityCode(12007));
        b.tracking("doubleRandomCoin", Tasks::doubleAward);
        b.task(new TaskDef(62, "playGame", "玩游戏").activityCode(12062).award(300).limit(1));
    }

    private static TaskDef task(Req req, String id) {
        TaskDef t = id.matches("\\d+") ? req.backend.taskById(Integer.parseInt(id)) : null;
        if (t == null) {
            throw new ApiError(404, "no activity " + id);
        }
        return t;
    }

    /** Routes a tracking report by activityId to the task code's handler, else to the plain rules. */
    static Object dispatch(Req req) {
        JsonObject body = req.json();
        TaskDef task = task(req, body.has("activityId") ? body.get("activityId").getAsString() : "");
        JsonObject ua = new JsonObject();
        if (body.has("uaStatus") && !body.get("uaStatus").isJsonNull()) {
            JsonElement e = body.get("uaStatus");
            try {
                e = e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()) : e;
            } catch (RuntimeException ex) {
                throw new ApiError(400, "uaStatus is not JSON");
            }
            if (e.isJsonObject()) {
                ua = e.getAsJsonObject();
            }
        }
        Backend.Tracking t = req.backend.tracker(task.code);
        return t != null ? t.track(req, task, ua) : plain(req, task);
    }

    /** The plain rules: once-only, daily cap, cooldown; then the task's award. */
    static JsonObject plain(Req req, TaskDef task) {
        User u = req.user;
        if (task.once && u.total(task.code) > 0) {
            throw new ApiError(30202, "already done");
        }
        if (task.dayLimit > 0 && u.count(task.code) >= task.dayLimit) {
            throw new ApiError(task.limitCode, "today's limit reached");
        }
        if (task.cooldownMs > 0 && u.lastTime(task.code) > 0
            && req.backend.now() - u.lastTime(task.code) < task.cooldownMs) {
            throw new ApiError(30202, "too soon");
        }
        u.incr(task.code);
        u.incrTotal(task.code);
        u.touch(task.code);
        return u.award(task, task.award, task.toJson(u).get("uaStatus").getAsString());
    }

    private static List<LocalDate> liveStreak(Backend b, User u) {
        List<LocalDate> s = u.state(SignState.class).streak;
        LocalDate today = b.today();
        if (!s.isEmpty() && s.get(s.size() - 1).isBefore(today.minusDays(1))) {
            s.clear();
        }
        return s;
    }

    private static String signList(Backend b, User u) {
        JsonArray a = new JsonArray();
        for (LocalDate d : liveStreak(b, u)) {
            a.add(d.toString());
        }
        return a.toString();
    }

    private static String signedConfigs(Req req) {
        int days = Math.min(liveStreak(req.backend, req.user).size(), SIGN_AWARDS.length);
        return "{\"configs\":" + new com.google.gson.Gson().toJson(java.util.Arrays.copyOf(SIGN_AWARDS, days)) + "}";
    }

    /** Once a day (30201); the streak grows on consecutive days and starts again after a gap. */
    static Object signIn(Req req, TaskDef task) {
        Backend b = req.backend;
        List<LocalDate> streak = liveStreak(b, req.user);
        if (!streak.isEmpty() && streak.get(streak.size() - 1).equals(b.today())) {
            throw new ApiError(30201, "already signed today");
        }
        streak.add(b.today());
        int gold = SIGN_AWARDS[Math.min(streak.size(), SIGN_AWARDS.length) - 1];
        req.user.incr(task.code);
        return req.user.award(task, gold, signList(b, req.user));
    }

    /**
     * Type 0 (after the reward video) repeats the account's last award once; other types (the
     * sign-in check sent after login) pay nothing.
     */
    static Object doubleAward(Req req, TaskDef task, JsonObject ua) {
        User u = req.user;
        if (!ua.has("type") || ua.get("type").getAsInt() != 0) {
            return u.award(task, 0, "{}");
        }
        if (u.lastAwardDoubled || u.lastAwardAmount <= 0) {
            throw new ApiError(30202, "nothing to double");
        }
        long amount = u.lastAwardAmount;
        JsonObject r = u.award(null, amount, "{\"doubledCode\":\"" + u.lastAwardCode + "\"}");
        u.lastAwardDoubled = true;
        r.addProperty("activityId", task.activityId);
        r.addProperty("code", task.code);
        return r;
    }

    /** The waiting coins; a new batch is dealt when none wait, the interval has passed and today's batches remain. */
    private static String randomStatus(Backend b, User u) {
        RandomState st = u.state(RandomState.class);
        if (st.coins.isEmpty() && u.count("randomBatch") < RANDOM_BATCHES_PER_DAY
            && (u.lastTime("randomDeal") == 0 || b.now() - u.lastTime("randomDeal") >= RANDOM_INTERVAL_S * 1000L)) {
            u.incr("randomBatch");
            u.touch("randomDeal");
            Random rnd = new Random(b.now());
            while (st.coins.size() < 4) {
                st.coins.put(String.valueOf(st.next++), 20 + rnd.nextInt(9) * 10);
            }
        }
        JsonObject map = new JsonObject();
        st.coins.forEach(map::addProperty);
        return "{\"coinMap\":" + map + "}";
    }

    /**
     * Type 1 asks whether the listed coins may show: 30912 when none wait, 30202 within the interval
     * of the last yes; type 2 pays one coin once.
     */
    static Object randomCoin(Req req, TaskDef task, JsonObject ua) {
        User u = req.user;
        RandomState st = u.state(RandomState.class);
        int type = ua.has("type") ? ua.get("type").getAsInt() : 0;
        if (type == 1) {
            if (st.coins.isEmpty()) {
                throw new ApiError(30912, "no coins");
            }
            if (u.lastTime(task.code) > 0 && req.backend.now() - u.lastTime(task.code) < RANDOM_INTERVAL_S * 1000L) {
                throw new ApiError(30202, "too soon");
            }
            u.touch(task.code);
            JsonObject r = new JsonObject();
            r.addProperty("activityId", task.activityId);
            r.addProperty("code", task.code);
            r.addProperty("uaStatus", randomStatus(req.backend, u));
            return r;
        }
        if (type == 2) {
            String id = ua.has("coinId") ? ua.get("coinId").getAsString() : "";
            Integer gold = st.coins.remove(id);
            if (gold == null) {
                throw new ApiError(30912, "no such coin");
            }
            JsonObject map = new JsonObject();
            st.coins.forEach(map::addProperty);
            return u.award(task, gold, "{\"coinMap\":" + map + "}");
        }
        throw new ApiError(400, "unknown type");
    }

    /** Pays the prize of a pass seq once. */
    static Object upgrade(Req req, TaskDef task, JsonObject ua) {
        JsonArray passes = JsonParser.parseString(task.config).getAsJsonObject().getAsJsonArray("passConfigDtos");
        int seq = ua.has("seq") ? ua.get("seq").getAsInt() : -1;
        for (JsonElement p : passes) {
            JsonObject pass = p.getAsJsonObject();
            if (pass.get("seq").getAsInt() == seq) {
                if (req.user.total("upgrade/" + seq) > 0) {
                    throw new ApiError(30202, "already opened");
                }
                req.user.incrTotal("upgrade/" + seq);
                int prize = pass.getAsJsonArray("prodConfigDtos").get(0).getAsJsonObject().get("prize").getAsInt();
                return req.user.award(task, prize, "{\"seq\":" + seq + "}");
            }
        }
        throw new ApiError(400, "no such seq");
    }

    private static String dlAppStatus(Backend b, User u) {
        JsonArray a = new JsonArray();
        if (u.total("dlApp/1") == 0) {
            JsonObject info = new JsonObject();
            info.addProperty("downloadImage", b.url() + "static/dlapp.png");
            info.addProperty("downloadPkg", "com.example.partnerapp");
            info.addProperty("downloadUrl", b.url() + "static/partnerapp.apk");
            JsonObject app = new JsonObject();
            app.addProperty("id", "1");
            app.add("dlAppInfo", info);
            a.add(app);
        }
        return a.toString();
    }

    /** reqType 1 (installed) pays an offered app once. */
    static Object dlApp(Req req, TaskDef task, JsonObject ua) {
        String id = ua.has("dlAppId") ? ua.get("dlAppId").getAsString() : "";
        if (!"1".equals(id) || !ua.has("reqType") || ua.get("reqType").getAsInt() != 1) {
            throw new ApiError(400, "unknown app");
        }
        if (req.user.total("dlApp/" + id) > 0) {
            throw new ApiError(30202, "already paid");
        }
        req.user.incrTotal("dlApp/" + id);
        return req.user.award(task, task.award, dlAppStatus(req.backend, req.user));
    }

    /** Morning (5:00-8:59) and night (20:00-22:59) check-ins, once each; 30202 outside them. */
    static Object daySign(Req req, TaskDef task, JsonObject ua) {
        LocalTime t = java.time.Instant.ofEpochMilli(req.backend.now()).atZone(ZoneId.systemDefault()).toLocalTime();
        String window = t.getHour() >= 5 && t.getHour() <= 8 ? "morning" : t.getHour() >= 20 && t.getHour() <= 22 ? "night" : null;
        if (window == null || req.user.count("daySign/" + window) > 0) {
            throw new ApiError(30202, "not in a check-in window");
        }
        req.user.incr("daySign/" + window);
        req.user.incr(task.code);
        return req.user.award(task, task.award, "{\"" + window + "\":1}");
    }
}
