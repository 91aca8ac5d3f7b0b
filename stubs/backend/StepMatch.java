// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The step challenge match (task "dbs", activity 43). Two match types, each with one period a day:
 * type 1 needs 3000 steps and is free, type 2 needs 8000 steps and costs 1000 gold. A user signs
 * up today for tomorrow's period, reports tomorrow's steps during that day, and the day after the
 * period is settled: those who reached the target share the pool (each entry adds to it) and claim
 * their share.
 */
final class StepMatch implements Feature {
    static final int ACTIVITY_ID = 43;
    static final int[] TARGET = {0, 3000, 8000};
    static final int[] FEE = {0, 0, 1000};
    /** Gold each entry adds to the pool. */
    static final int[] POOL_PER_ENTRY = {0, 200, 1500};
    static final LocalDate FIRST = LocalDate.of(2020, 1, 1);

    /** A user's entry in a period. */
    static final class Entry {
        final String id;
        final User user;
        int steps;
        boolean claimed;

        Entry(String id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    /** One period of one type: the day it runs and its entries. */
    static final class Period {
        final int type;
        final LocalDate day;
        final List<Entry> entries = new ArrayList<>();

        Period(int type, LocalDate day) {
            this.type = type;
            this.day = day;
        }

        int number() {
            return (int) (day.toEpochDay() - FIRST.toEpochDay()) + 1;
        }

        String id() {
            return type + "-" + number();
        }

        int pool() {
            return entries.size() * POOL_PER_ENTRY[type];
        }

        int finishers() {
            int n = 0;
            for (Entry e : entries) {
                n += e.steps >= TARGET[type] ? 1 : 0;
            }
            return n;
        }

        /** Each finisher's share (what a finisher gets if the period ended now). */
        int share() {
            return pool() / Math.max(1, finishers());
        }
    }

    private final Map<String, Period> periods = new HashMap<>();
    private final Map<String, Entry> entries = new HashMap<>();

    @Override
    public void install(Backend b) {
        b.task(new TaskDef(ACTIVITY_ID, "dbs", "步数挑战赛"));
        b.tracking("dbs", this::track);
        b.route("GET", "/api/v1/dbs/getCurrentDbs", this::current);
        b.route("GET", "/api/v1/dbs/list", this::list);
        b.route("GET", "/api/v1/dbs/summary", this::summary);
    }

    private static int type(Req req, String name) {
        int t = req.intParam(name, 1);
        if (t != 1 && t != 2) {
            throw new ApiError(400, "bad type");
        }
        return t;
    }

    private Period period(int type, LocalDate day) {
        return periods.computeIfAbsent(type + "-" + day, k -> new Period(type, day));
    }

    private Period periodById(String id) {
        for (Period p : periods.values()) {
            if (p.id().equals(id)) {
                return p;
            }
        }
        throw new ApiError(30202, "比赛不存在");
    }

    private static Entry entryOf(Period p, User u) {
        for (Entry e : p.entries) {
            if (e.user == u) {
                return e;
            }
        }
        return null;
    }

    private static JsonObject dbs(Period p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id());
        o.addProperty("period", p.number());
        o.addProperty("totalCoin", String.valueOf(p.pool()));
        o.addProperty("totalPeopleCount", String.valueOf(p.entries.size()));
        o.addProperty("ticketCost", FEE[p.type]);
        o.addProperty("realAward", String.valueOf(p.share()));
        o.addProperty("totalTargetPeopleCount", p.finishers());
        return o;
    }

    private static JsonObject dbsUser(Period p, Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("dbsId", p.id());
        o.addProperty("currentIndex", e.steps);
        return o;
    }

    /** 1 won, 0 failed, -1 still running. */
    private static int status(Req req, Period p, Entry e) {
        if (!p.day.isBefore(req.backend.today())) {
            return -1;
        }
        return e.steps >= TARGET[p.type] ? 1 : 0;
    }

    private Object current(Req req) {
        int type = type(req, "type");
        LocalDate today = req.backend.today();
        Period open = period(type, today.plusDays(1));
        Period running = period(type, today);
        JsonObject data = new JsonObject();
        data.add("dbs", dbs(open));
        Entry mine = entryOf(open, req.user);
        if (mine != null) {
            data.add("dbsUser", dbsUser(open, mine));
        }
        data.add("todayDbs", dbs(running));
        Entry playing = entryOf(running, req.user);
        if (playing != null) {
            data.add("todayDbsUser", dbsUser(running, playing));
        }
        Period last = null;
        Entry lastEntry = null;
        for (Period p : periods.values()) {
            Entry e = entryOf(p, req.user);
            if (p.type == type && e != null && !p.day.isAfter(today) && (last == null || p.day.isAfter(last.day))) {
                last = p;
                lastEntry = e;
            }
        }
        if (last != null) {
            JsonObject award = new JsonObject();
            award.addProperty("dbsId", last.id());
            int status = status(req, last, lastEntry);
            award.addProperty("status", status);
            award.addProperty("awardAmount", status == 1 ? last.share() : 0);
            award.addProperty("dbsUserId", lastEntry.id);
            data.add("lastAward", award);
        }
        return data;
    }

    /** reqType 1 signs up (dbsId, dbsType), 2 claims (dbsUserId), 3 reports today's steps (dbsId, step). */
    private Object track(Req req, TaskDef task, JsonObject ua) {
        String reqType = ua.has("reqType") ? ua.get("reqType").getAsString() : "";
        switch (reqType) {
            case "1": {
                Period p = periodById(str(ua, "dbsId"));
                if (!p.day.equals(req.backend.today().plusDays(1))) {
                    throw new ApiError(30202, "报名已结束");
                }
                if (entryOf(p, req.user) != null) {
                    throw new ApiError(30202, "已报名");
                }
                if (req.user.gold() < FEE[p.type]) {
                    throw new ApiError(30202, "金币不足");
                }
                req.user.debit(FEE[p.type]);
                Entry e = new Entry("E" + (entries.size() + 1), req.user);
                entries.put(e.id, e);
                p.entries.add(e);
                return null;
            }
            case "2": {
                Entry e = entries.get(str(ua, "dbsUserId"));
                Period p = e == null || e.user != req.user ? null : periodOf(e);
                if (p == null || status(req, p, e) != 1) {
                    throw new ApiError(30202, "没有可领取的奖励");
                }
                if (e.claimed) {
                    throw new ApiError(30202, "已领取");
                }
                e.claimed = true;
                return req.user.award(task, p.share(), "{\"reqType\":\"2\"}");
            }
            case "3": {
                Period p = periodById(str(ua, "dbsId"));
                Entry e = entryOf(p, req.user);
                if (e == null || !p.day.equals(req.backend.today())) {
                    throw new ApiError(30202, "比赛未进行");
                }
                e.steps = Math.max(e.steps, Integer.parseInt(str(ua, "step").isEmpty() ? "0" : str(ua, "step")));
                return null;
            }
            default:
                throw new ApiError(400, "unknown reqType");
        }
    }

    private Period periodOf(Entry e) {
        for (Period p : periods.values()) {
            if (p.entries.contains(e)) {
                return p;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private List<Period> mine(Req req, int type) {
        List<Period> list = new ArrayList<>();
        for (Period p : periods.values()) {
            if (p.type == type && entryOf(p, req.user) != null) {
                list.add(p);
            }
        }
        list.sort((x, y) -> y.day.compareTo(x.day));
        return list;
    }

    private Object list(Req req) {
        int type = type(req, "type");
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        List<Period> all = mine(req, type);
        JsonArray rows = new JsonArray();
        LocalDate today = req.backend.today();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            Period p = all.get(i);
            Entry e = entryOf(p, req.user);
            int status = status(req, p, e);
            JsonObject o = new JsonObject();
            o.addProperty("period", p.number());
            o.addProperty("totalTargetPeopleCount", p.finishers());
            o.addProperty("awardAmount", status == 1 ? p.share() : 0);
            o.addProperty("totalCoin", String.valueOf(p.pool()));
            o.addProperty("canGetAward", status == 1 && !e.claimed ? 1 : 0);
            o.addProperty("finishFlag", p.day.isAfter(today) ? 0 : p.day.equals(today) ? 1 : 2);
            o.addProperty("dbsUserId", e.id);
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", pageNum);
        data.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        data.add("list", rows);
        return data;
    }

    private Object summary(Req req) {
        int type = type(req, "type");
        int total = 0;
        int highest = 0;
        int highestSteps = 0;
        List<Period> all = mine(req, type);
        for (Period p : all) {
            Entry e = entryOf(p, req.user);
            if (e.claimed) {
                total += p.share();
                highest = Math.max(highest, p.share());
            }
            highestSteps = Math.max(highestSteps, e.steps);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCoins", String.valueOf(total));
        data.addProperty("joinTimes", all.size());
        data.addProperty("highestAward", highest);
        data.addProperty("highestSteps", String.valueOf(highestSteps));
        return data;
    }
}
