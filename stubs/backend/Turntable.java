// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The turntable (task 50, roundTable): the wheel's cells and box thresholds, the spin (a weighted
 * pick, at most DAY_LIMIT a day; an "again" cell gives the spin back; a box pays when today's spins
 * reach its threshold), the winners list, and prize fragments (a fragment cell hands out a token,
 * and claiming the token adds a piece).
 */
final class Turntable implements Feature {
    static final int ACTIVITY_ID = 50;
    static final int DAY_LIMIT = 30;
    static final int[] BOX_TIMES = {5, 10, 20, 30};
    static final int[] BOX_GOLD = {200, 500, 1000, 2000};
    static final int COIN = 1, GOOD = 3, AD = 4, AGAIN = 5, GOOD_FRAGMENT = 6;
    /** The big prizes a round's GOOD cell shows, in turn by the round's seq. */
    static final String[] GOODS = {"智能手机", "蓝牙耳机", "平板电脑"};
    static final String FRAGMENT_ACTIVITY = "frag1";
    static final String FRAGMENT_GOOD = "g1";
    static final int FRAGMENT_WIN_COUNT = 10;

    /** One wheel cell: what it shows and, on the server only, its gold and pick weight. */
    static final class Cell {
        final String id;
        final int type;
        final String mainTitle;
        final String scTitle;
        final int gold;
        final int weight;

        Cell(String id, int type, String mainTitle, String scTitle, int gold, int weight) {
            this.id = id;
            this.type = type;
            this.mainTitle = mainTitle;
            this.scTitle = scTitle;
            this.gold = gold;
            this.weight = weight;
        }
    }

    static final Cell[] CELLS = {
        new Cell("c1", COIN, "100", "金币", 100, 30),
        new Cell("c2", GOOD_FRAGMENT, "手机碎片", "", 0, 15),
        new Cell("c3", COIN, "200", "金币", 200, 20),
        new Cell("c4", AD, "福袋", "", 0, 10),
        new Cell("c5", COIN, "500", "金币", 500, 10),
        new Cell("c6", AGAIN, "再来", "一次", 0, 10),
        new Cell("c7", COIN, "1000", "金币", 1000, 5),
        new Cell("c8", GOOD, "大奖", "", 0, 0),
    };

    /** Fragment tokens handed out and not yet claimed, and the pieces claimed, of one account. */
    static final class FragmentState {
        final Map<String, String> tokens = new HashMap<>();
        final Map<String, Integer> pieces = new HashMap<>();
    }

    /** Recent winners of all accounts, newest first. */
    private final LinkedList<JsonObject> winners = new LinkedList<>();
    /** Seeded, so that a run of spins repeats from one server start to the next. */
    private final Random random = new Random(ACTIVITY_ID);

    @Override
    public void install(Backend b) {
        b.task(new TaskDef(ACTIVITY_ID, "roundTable", "幸运大转盘").activityCode(12050).limit(DAY_LIMIT));
        b.tracking("roundTable", this::track);
        b.route("GET", "/api/v1/ac/roundtable/getDetail", req -> detail(req, req.intParam("seq", 0)));
        b.route("GET", "/api/v1/ac/roundtable/getAwardList", req -> {
            JsonArray a = new JsonArray();
            winners.forEach(a::add);
            return a;
        });
        b.route("GET", "/api/v1/ac/roundtable/getGoodFragmentList", req -> {
            String acId = req.param("acId");
            if (acId != null && !acId.isEmpty() && !acId.equals(FRAGMENT_ACTIVITY)) {
                throw new ApiError(404, "no fragment activity " + acId);
            }
            int pieces = req.user.state(FragmentState.class).pieces.getOrDefault(FRAGMENT_GOOD, 0);
            JsonObject activity = fragment(FRAGMENT_ACTIVITY, "集碎片赢手机", "集齐" + FRAGMENT_WIN_COUNT + "个碎片兑换", pieces);
            JsonArray list = new JsonArray();
            list.add(fragment(FRAGMENT_GOOD, "手机碎片", "转盘抽中即得", pieces));
            JsonObject o = new JsonObject();
            o.add("activity", activity);
            o.add("list", list);
            return o;
        });
    }

    private static JsonObject fragment(String id, String title, String secondTitle, int pieces) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("secondTitle", secondTitle);
        o.addProperty("winCount", FRAGMENT_WIN_COUNT);
        o.addProperty("currentCount", pieces);
        return o;
    }

    private static String goodName(int seq) {
        return GOODS[Math.floorMod(seq, GOODS.length)];
    }

    /** The cell as the client reads it; config is JSON text (a GoodFragment for fragment cells). */
    private static JsonObject cellJson(Cell c, int index, int seq) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("seq", index + 1);
        o.addProperty("type", c.type);
        o.addProperty("title", c.mainTitle + c.scTitle);
        o.addProperty("mainTitle", c.type == GOOD ? goodName(seq) : c.mainTitle);
        o.addProperty("scTitle", c.scTitle);
        if (c.type == GOOD_FRAGMENT) {
            o.addProperty("config", fragment(FRAGMENT_GOOD, c.mainTitle, "", 0).toString());
        } else if (c.type == GOOD) {
            JsonObject item = new JsonObject();
            item.addProperty("name", goodName(seq));
            item.addProperty("seq", seq);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject config = new JsonObject();
            config.add("goodItems", items);
            o.addProperty("config", config.toString());
        }
        return o;
    }

    private Object detail(Req req, int seq) {
        User u = req.user;
        JsonArray cells = new JsonArray();
        for (int i = 0; i < CELLS.length; i++) {
            cells.add(cellJson(CELLS[i], i, seq));
        }
        JsonArray boxes = new JsonArray();
        for (int i = 0; i < BOX_TIMES.length; i++) {
            JsonObject box = new JsonObject();
            box.addProperty("id", "box" + (i + 1));
            box.addProperty("seq", i + 1);
            box.addProperty("times", BOX_TIMES[i]);
            box.addProperty("type", COIN);
            box.addProperty("config", "{\"gold\":" + BOX_GOLD[i] + "}");
            box.addProperty("mainTitle", BOX_GOLD[i] + "金币");
            box.addProperty("scTitle", "宝箱");
            boxes.add(box);
        }
        JsonObject table = new JsonObject();
        table.add("cellList", cells);
        table.add("extAwardCells", boxes);
        table.addProperty("dayTime", req.backend.today().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        table.addProperty("oneDayUseNum", DAY_LIMIT);
        table.addProperty("todayUsedNum", u.count("roundTable"));
        table.addProperty("todayTurnNum", u.count("roundTable/turn"));
        JsonObject next = new JsonObject();
        next.addProperty("name", goodName(seq + 1));
        next.addProperty("bigFlag", 1);
        next.addProperty("seq", seq + 1);
        JsonObject o = new JsonObject();
        o.addProperty("activityId", ACTIVITY_ID);
        o.add("roundTableResp", table);
        o.add("nextGoodItem", next);
        return o;
    }

    /** uaStatus type 1 spins; type 3 claims the fragment of a token. */
    private Object track(Req req, TaskDef task, JsonObject ua) {
        int type = ua.has("type") ? ua.get("type").getAsInt() : 0;
        if (type == 1) {
            return spin(req, task);
        }
        if (type == 3) {
            FragmentState st = req.user.state(FragmentState.class);
            String good = ua.has("token") ? st.tokens.remove(ua.get("token").getAsString()) : null;
            if (good == null) {
                throw new ApiError(30202, "no such fragment");
            }
            st.pieces.merge(good, 1, Integer::sum);
            return req.user.award(task, 0, "{\"goodId\":\"" + good + "\"}");
        }
        throw new ApiError(400, "unknown type");
    }

    private Object spin(Req req, TaskDef task) {
        User u = req.user;
        if (u.count("roundTable") >= DAY_LIMIT) {
            throw new ApiError(30202, "no spins left today");
        }
        int total = 0;
        for (Cell c : CELLS) {
            total += c.weight;
        }
        int r = random.nextInt(total);
        Cell cell = CELLS[0];
        for (Cell c : CELLS) {
            if (r < c.weight) {
                cell = c;
                break;
            }
            r -= c.weight;
        }
        u.incr("roundTable/turn");
        int used = cell.type == AGAIN ? u.count("roundTable") : u.incr("roundTable");
        JsonObject status = new JsonObject();
        JsonObject cellJson = new JsonObject();
        cellJson.addProperty("id", cell.id);
        cellJson.addProperty("type", cell.type);
        cellJson.addProperty("mainTitle", cell.mainTitle + cell.scTitle);
        if (cell.type == GOOD_FRAGMENT) {
            cellJson.addProperty("config", fragment(FRAGMENT_GOOD, cell.mainTitle, "", 0).toString());
            String token = UUID.randomUUID().toString();
            u.state(FragmentState.class).tokens.put(token, FRAGMENT_GOOD);
            status.addProperty("goodFragmentToken", token);
        }
        status.add("cell", cellJson);
        int box = -1;
        for (int i = 0; i < BOX_TIMES.length; i++) {
            if (cell.type != AGAIN && used == BOX_TIMES[i]) {
                box = i;
            }
        }
        if (box >= 0) {
            JsonObject ext = new JsonObject();
            ext.addProperty("id", "box" + (box + 1));
            ext.addProperty("type", String.valueOf(COIN));
            status.add("extAwardCell", ext);
        }
        status.addProperty("oneDayUseNum", DAY_LIMIT);
        status.addProperty("todayUsedNum", used);
        JsonObject data = u.award(task, cell.gold, status.toString());
        data.addProperty("extAwardAmount", box >= 0 ? BOX_GOLD[box] : 0);
        if (box >= 0) {
            data.addProperty("currentAmount", u.credit(BOX_GOLD[box]));
        }
        if (cell.type == COIN || cell.type == GOOD_FRAGMENT) {
            JsonObject w = new JsonObject();
            w.addProperty("name", u.uk.substring(0, 3) + "***");
            w.addProperty("goodName", cell.mainTitle + cell.scTitle);
            winners.addFirst(w);
            if (winners.size() > 20) {
                winners.removeLast();
            }
        }
        return data;
    }
}
