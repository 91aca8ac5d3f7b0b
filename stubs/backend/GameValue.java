// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

/**
 * The game-value games (POST /api/v1/game/start, /finished, /stat) keyed by gameCode: each day a
 * game has levels; a level can be finished once its countdown is over, which pays its award and
 * starts the next level's countdown. GameOpenbox is the home treasure box.
 */
final class GameValue implements Feature {

    /** The rules of one game code. */
    static final class Game {
        final int totalLevel;
        /** Seconds before the day's first level can be finished. */
        final int firstWaitS;
        /** Seconds between finishing a level and the next one becoming ready. */
        final int intervalS;
        /** Gold of each level (the last entry repeats). */
        final int[] awards;
        /** Optional: the state's "extensions" for a level, the gold a finish pays, and whether an ad may cut the wait. */
        java.util.function.BiFunction<Req, Progress, JsonObject> extensions;
        java.util.function.ToIntBiFunction<Req, Progress> payout;
        boolean waitSkippable;

        Game(int totalLevel, int firstWaitS, int intervalS, int... awards) {
            this.totalLevel = totalLevel;
            this.firstWaitS = firstWaitS;
            this.intervalS = intervalS;
            this.awards = awards;
        }
    }

    /** The games the server knows; another feature may add its game code here. */
    static final Map<String, Game> GAMES = new HashMap<>();

    static {
        GAMES.put("GameOpenbox", new Game(10, 0, 1800, 200, 200, 300, 300, 400, 400, 500, 500, 600, 800));
    }

    /** One account's progress in one game on one day. */
    static final class Progress {
        String day;
        int level;
        long readyAt;
    }

    /** Per-account progress by game code. */
    static final class GameState {
        final Map<String, Progress> byCode = new HashMap<>();
    }

    @Override
    public void install(Backend b) {
        b.route("POST", "/api/v1/game/start", req -> state(req, progress(req)));
        b.route("POST", "/api/v1/game/finished", GameValue::finish);
        b.route("POST", "/api/v1/stat", req -> null);
    }

    private static Game game(Req req) {
        Game g = GAMES.get(req.param("gameCode"));
        if (g == null) {
            throw new ApiError(400, "unknown gameCode");
        }
        return g;
    }

    /** Today's progress in the request's game (a new day starts at level 0). */
    private static Progress progress(Req req) {
        Game g = game(req);
        Progress p = req.user.state(GameState.class).byCode.computeIfAbsent(req.param("gameCode"), k -> new Progress());
        if (!req.backend.day().equals(p.day)) {
            p.day = req.backend.day();
            p.level = 0;
            p.readyAt = req.backend.now() + g.firstWaitS * 1000L;
        }
        return p;
    }

    /** Pays the current level when its countdown is over (else 30202) and moves to the next one. */
    static Object finish(Req req) {
        Game g = game(req);
        Progress p = progress(req);
        long now = req.backend.now();
        if (p.level >= g.totalLevel) {
            throw new ApiError(30912, "no more levels today");
        }
        if (now < p.readyAt && !g.waitSkippable) {
            throw new ApiError(30202, "too soon");
        }
        int gold = g.payout != null ? g.payout.applyAsInt(req, p) : award(g, p.level);
        req.user.credit(gold);
        p.level++;
        p.readyAt = now + g.intervalS * 1000L;
        JsonObject o = state(req, p);
        JsonObject paid = new JsonObject();
        paid.addProperty("amount", gold);
        paid.addProperty("awardType", 1);
        paid.addProperty("currency", "GOLD");
        paid.addProperty("id", req.param("gameCode") + "-" + p.level);
        JsonArray awards = new JsonArray();
        awards.add(paid);
        o.add("awards", awards);
        return o;
    }

    private static int award(Game g, int level) {
        return g.awards[Math.min(level, g.awards.length - 1)];
    }

    /** The game's state: level, countdown (s) and the award of the level in play. */
    private static JsonObject state(Req req, Progress p) {
        Game g = game(req);
        long now = req.backend.now();
        long countdownMs = p.level >= g.totalLevel
            ? req.backend.today().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - now
            : Math.max(p.readyAt - now, 0);
        JsonObject award = new JsonObject();
        award.addProperty("amount", award(g, p.level));
        award.addProperty("awardType", 1);
        award.addProperty("currency", "GOLD");
        award.addProperty("id", req.param("gameCode") + "-" + (p.level + 1));
        JsonArray awards = new JsonArray();
        awards.add(award);
        JsonObject o = new JsonObject();
        o.addProperty("currentLevel", p.level);
        o.addProperty("totalLevel", g.totalLevel);
        o.addProperty("countdown", (int) ((countdownMs + 999) / 1000));
        o.add("awards", awards);
        o.addProperty("doubled", 0);
        o.add("extensions", g.extensions != null ? g.extensions.apply(req, p) : new JsonObject());
        o.addProperty("versionId", "1");
        return o;
    }
}
