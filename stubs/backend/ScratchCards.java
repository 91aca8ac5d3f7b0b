// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Scratch cards: the task ScCard and the lucky scratch game (gameCode GameLuckyScratch of GameValue):
 * 10 cards a day, 5 minutes between cards (an ad may cut the wait); each card is drawn from the
 * account, day and card number: one in four hits the big prize, the others pay a small gold amount.
 * The older screen's card packages (task ScCard, tracking uaStatus type 1 = the current package,
 * 2 = unlock it, 3 = claim a card): PACKAGES a day of CARDS cards each, the first open at once,
 * each next one locked for PACKAGE_WAIT_S seconds (an ad may unlock it sooner); the last card of a
 * package is a gold card (type 2) that pays double.
 */
final class ScratchCards implements Feature {
    static final int ACTIVITY_ID = 30;
    static final String GAME = "GameLuckyScratch";
    static final int PACKAGES = 3;
    static final int CARDS = 5;
    static final int PACKAGE_WAIT_S = 1800;
    static final int ICONS = 8;

    /** An account's card packages today. */
    static final class Packages {
        String day;
        int seq;
        boolean open;
        long unlockAt;
        int opened;
        final Set<Long> claimed = new HashSet<>();
    }

    @Override
    public void install(Backend b) {
        b.task(new TaskDef(ACTIVITY_ID, "ScCard", "刮刮卡"));
        GameValue.Game g = new GameValue.Game(10, 0, 300, 0);
        g.extensions = (req, p) -> {
            JsonObject ext = new JsonObject();
            ext.add("GameLuckyScratch", card(req, p.level));
            return ext;
        };
        g.payout = (req, p) -> paid(card(req, p.level));
        g.waitSkippable = true;
        GameValue.GAMES.put(GAME, g);
        b.tracking("ScCard", ScratchCards::track);
        b.route("GET", "/api/v1/ac/scratchcard/getIcons", req -> {
            JsonArray icons = new JsonArray();
            for (int i = 1; i <= ICONS; i++) {
                JsonObject icon = new JsonObject();
                icon.addProperty("id", i);
                icon.addProperty("n", "icon" + i);
                icon.addProperty("url", req.backend.url() + "static/scratch/icon" + i + ".png");
                icon.addProperty("reward", false);
                icons.add(icon);
            }
            return icons;
        });
    }

    private static Object track(Req req, TaskDef task, JsonObject ua) {
        User u = req.user;
        Packages p = packages(req);
        int type = ua.has("type") ? ua.get("type").getAsInt() : 0;
        if (type == 1) {
            if (p.claimed.size() >= CARDS) {
                p.seq++;
                p.claimed.clear();
                p.open = false;
                p.unlockAt = req.backend.now() + PACKAGE_WAIT_S * 1000L;
            }
            return p.seq > PACKAGES ? null : status(req, task, p, 0);
        }
        int seq = ua.has("packageSeq") ? ua.get("packageSeq").getAsInt() : 0;
        if (seq != p.seq || p.seq > PACKAGES) {
            throw new ApiError(400, "not the current package");
        }
        if (type == 2) {
            if (!isOpen(req, p)) {
                p.open = true;
                p.opened++;
            }
            return status(req, task, p, 0);
        }
        if (type != 3) {
            throw new ApiError(400, "unknown type");
        }
        long cardId = ua.has("cardId") ? ua.get("cardId").getAsLong() : 0;
        int index = (int) (cardId - p.seq * 100L) - 1;
        if (!isOpen(req, p) || index < 0 || index >= CARDS || p.claimed.contains(cardId)) {
            throw new ApiError(400, "card not to be claimed");
        }
        p.claimed.add(cardId);
        u.incr(task.code);
        u.incrTotal(task.code);
        int amount = packageCard(req, p.seq, index).get("amount").getAsInt();
        return u.award(task, amount, status(req, task, p, amount).get("uaStatus").getAsString());
    }

    /** Today's packages of the request's account (a new day starts with package 1 open). */
    private static Packages packages(Req req) {
        Packages p = req.user.state(Packages.class);
        if (!req.backend.day().equals(p.day)) {
            p.day = req.backend.day();
            p.seq = 1;
            p.open = true;
            p.unlockAt = 0;
            p.opened = 1;
            p.claimed.clear();
        }
        return p;
    }

    private static boolean isOpen(Req req, Packages p) {
        if (!p.open && req.backend.now() >= p.unlockAt) {
            p.open = true;
            p.opened++;
        }
        return p.open;
    }

    /** {awardAmount, uaStatus} with the current package: its unclaimed cards and seconds still locked. */
    private static JsonObject status(Req req, TaskDef task, Packages p, int awardAmount) {
        JsonObject pkg = new JsonObject();
        pkg.addProperty("genarateTime", req.backend.now());
        pkg.addProperty("titleMoney", "最高" + 2 * (500 + 100 * 5) + "金币");
        pkg.addProperty("countDownTime", isOpen(req, p) ? 0 : (p.unlockAt - req.backend.now() + 999) / 1000);
        pkg.addProperty("seq", p.seq);
        JsonArray cards = new JsonArray();
        for (int i = 0; i < CARDS; i++) {
            JsonObject card = packageCard(req, p.seq, i);
            if (!p.claimed.contains(card.get("id").getAsLong())) {
                cards.add(card);
            }
        }
        pkg.add("scCards", cards);
        JsonObject status = new JsonObject();
        status.addProperty("scOpenPkCount", p.opened);
        status.addProperty("currentReqTime", req.backend.now());
        status.add("scCardPackage", pkg);
        JsonObject o = new JsonObject();
        o.addProperty("activityId", task.activityId);
        o.addProperty("code", task.code);
        o.addProperty("awardAmount", awardAmount);
        o.addProperty("uaStatus", status.toString());
        return o;
    }

    /** Card {@code index} of package {@code seq} today for the request's account. */
    static JsonObject packageCard(Req req, int seq, int index) {
        Random r = new Random((req.user.uk + "|" + req.backend.day() + "|ScCard|" + seq + "|" + index).hashCode());
        boolean hit = r.nextInt(4) == 0;
        boolean gold = index == CARDS - 1;
        int amount = hit ? 500 + 100 * r.nextInt(6) : 20 + 10 * r.nextInt(9);
        JsonObject card = new JsonObject();
        card.addProperty("id", seq * 100L + index + 1);
        card.addProperty("result", hit ? 1 : 0);
        card.addProperty("amount", gold ? 2 * amount : amount);
        card.addProperty("cardType", gold ? 2 : 1);
        card.addProperty("sameCount", hit ? 3 : 1);
        return card;
    }

    /** The draw of card {@code level} of today for the request's account. */
    static JsonObject card(Req req, int level) {
        Random r = new Random((req.user.uk + "|" + req.backend.day() + "|" + level).hashCode());
        boolean hit = r.nextInt(4) == 0;
        JsonObject award = new JsonObject();
        award.addProperty("amount", 1000 + 500 * r.nextInt(5));
        award.addProperty("awardType", 1);
        award.addProperty("currency", "GOLD");
        award.addProperty("hit", hit ? 1 : 0);
        JsonObject awardExt = new JsonObject();
        awardExt.addProperty("amount", 20 + 10 * r.nextInt(19));
        awardExt.addProperty("awardType", 1);
        awardExt.addProperty("currency", "GOLD");
        JsonObject o = new JsonObject();
        o.add("award", award);
        o.add("awardExt", awardExt);
        return o;
    }

    /** Gold a finished card pays: the big prize on a hit, else the small amount. */
    static int paid(JsonObject card) {
        JsonObject award = card.getAsJsonObject("award");
        return award.get("hit").getAsInt() == 1
            ? award.get("amount").getAsInt()
            : card.getAsJsonObject("awardExt").get("amount").getAsInt();
    }
}
