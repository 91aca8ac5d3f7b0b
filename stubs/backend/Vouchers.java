// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Lottery vouchers (task "voucher", activity 47): one period a day (the current one runs the whole
 * day, the next one starts at midnight); a user takes at most 2 tickets a period; a finished period
 * is drawn when first asked for (one winning ticket in ten, at least one); a user who joined and
 * did not win may claim the consolation prize once.
 */
final class Vouchers implements Feature {
    static final int ACTIVITY_ID = 47;
    static final int MAX_TICKETS = 2;
    static final int CONSOLATION = 100;
    /** The day of period 1. */
    static final LocalDate FIRST = LocalDate.of(2020, 1, 1);

    /** One ticket of a period. */
    static final class Ticket {
        final String num;
        final User user;

        Ticket(String num, User user) {
            this.num = num;
            this.user = user;
        }
    }

    /** One period: its tickets and, once drawn, the winning ticket numbers and who claimed. */
    static final class Period {
        final List<Ticket> tickets = new ArrayList<>();
        Set<String> winners;
        final Set<String> claimed = new HashSet<>();
    }

    private final Map<Integer, Period> periods = new HashMap<>();

    @Override
    public void install(Backend b) {
        b.task(new TaskDef(ACTIVITY_ID, "voucher", "福利券"));
        b.tracking("voucher", this::claim);
        b.route("GET", "/api/v1/voucher/list", this::list);
        b.route("POST", "/api/v1/voucher/bet", this::bet);
        b.route("GET", "/api/v1/voucher/usernames", this::usernames);
        b.route("GET", "/api/v1/voucher/getBeforeInfo", this::beforeInfo);
    }

    private static int number(LocalDate day) {
        return (int) (day.toEpochDay() - FIRST.toEpochDay()) + 1;
    }

    private static LocalDate day(int number) {
        return FIRST.plusDays(number - 1);
    }

    private Period period(int number) {
        return periods.computeIfAbsent(number, n -> new Period());
    }

    private static String id(int number) {
        return "V" + number;
    }

    private static int numberOf(String id) {
        try {
            return Integer.parseInt(id.substring(1));
        } catch (RuntimeException e) {
            throw new ApiError(400, "no such period");
        }
    }

    private Object list(Req req) {
        int current = number(req.backend.today());
        JsonArray records = new JsonArray();
        records.add(record(req, current, 1));
        records.add(record(req, current + 1, 0));
        JsonObject data = new JsonObject();
        data.add("voucherRecordResps", records);
        return data;
    }

    private JsonObject record(Req req, int number, int status) {
        Period p = period(number);
        LocalDate day = day(number);
        long startMs = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long endMs = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Set<String> people = new HashSet<>();
        JsonArray mine = new JsonArray();
        for (Ticket t : p.tickets) {
            people.add(t.user.uk);
            if (t.user == req.user) {
                JsonObject v = new JsonObject();
                v.addProperty("voucherNum", t.num);
                mine.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id(number));
        o.addProperty("period", number);
        o.addProperty("status", status);
        o.addProperty("startTime", day + " 00:00:00");
        o.addProperty("endTime", day + " 23:59:59");
        long until = status == 1 ? endMs : startMs;
        o.addProperty("countDown", Math.max(0, (until - req.backend.now()) / 1000));
        o.addProperty("virtualPc", people.size());
        o.addProperty("virtualTc", p.tickets.size());
        o.add("voucherUserResps", mine);
        return o;
    }

    private Object bet(Req req) {
        int number = numberOf(String.valueOf(req.param("voucherRecordId")));
        if (number != number(req.backend.today())) {
            throw new ApiError(30202, "本期未开始或已结束");
        }
        Period p = period(number);
        int mine = 0;
        for (Ticket t : p.tickets) {
            if (t.user == req.user) {
                mine++;
            }
        }
        if (mine >= MAX_TICKETS) {
            throw new ApiError(30202, "每期最多领取" + MAX_TICKETS + "张福利券");
        }
        String num = String.format("%04d%04d", number % 10000, p.tickets.size() + 1);
        p.tickets.add(new Ticket(num, req.user));
        JsonObject data = new JsonObject();
        data.addProperty("voucherNum", num);
        return data;
    }

    /** Draws a finished period once: one ticket in ten wins (at least one when any were taken). */
    private Set<String> draw(int number) {
        Period p = period(number);
        if (p.winners == null) {
            p.winners = new HashSet<>();
            List<Ticket> pool = new ArrayList<>(p.tickets);
            Random r = new Random(number);
            int count = pool.isEmpty() ? 0 : Math.max(1, pool.size() / 10);
            for (int i = 0; i < count; i++) {
                p.winners.add(pool.remove(r.nextInt(pool.size())).num);
            }
        }
        return p.winners;
    }

    /** The winners' names of the last finished period. */
    private Object usernames(Req req) {
        int last = number(req.backend.today()) - 1;
        Set<String> winners = draw(last);
        JsonArray names = new JsonArray();
        for (Ticket t : period(last).tickets) {
            if (winners.contains(t.num)) {
                names.add("用户" + t.user.uk.substring(0, 4) + "**");
            }
        }
        JsonObject data = new JsonObject();
        data.add("usernames", names);
        return data;
    }

    private Object beforeInfo(Req req) {
        int last = number(req.backend.today()) - 1;
        Set<String> winners = draw(last);
        Period p = period(last);
        boolean joined = false;
        boolean won = false;
        for (Ticket t : p.tickets) {
            if (t.user == req.user) {
                joined = true;
                won |= winners.contains(t.num);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("awardId", id(last));
        info.addProperty("joinFlag", joined ? 1 : 0);
        info.addProperty("prizeFlag", won ? 1 : 0);
        info.addProperty("getFlag", p.claimed.contains(req.user.uk) ? 1 : 0);
        info.addProperty("prize", CONSOLATION);
        JsonObject data = new JsonObject();
        data.add("getBeforeInfoResp", info);
        return data;
    }

    /** reqType 1: the consolation prize of period awardId, for a user who joined it and did not win. */
    private Object claim(Req req, TaskDef task, JsonObject ua) {
        String reqType = ua.has("reqType") ? ua.get("reqType").getAsString() : "";
        if (!"1".equals(reqType) || !ua.has("awardId")) {
            throw new ApiError(400, "unknown reqType");
        }
        int number = numberOf(ua.get("awardId").getAsString());
        if (number >= number(req.backend.today())) {
            throw new ApiError(30202, "本期还未开奖");
        }
        Set<String> winners = draw(number);
        Period p = period(number);
        boolean joined = false;
        for (Ticket t : p.tickets) {
            if (t.user == req.user) {
                joined = true;
                if (winners.contains(t.num)) {
                    throw new ApiError(30202, "已中奖");
                }
            }
        }
        if (!joined) {
            throw new ApiError(30202, "上期并未参加");
        }
        if (!p.claimed.add(req.user.uk)) {
            throw new ApiError(30202, "已领取");
        }
        return req.user.award(task, CONSOLATION, "{\"reqType\":\"1\"}");
    }
}
