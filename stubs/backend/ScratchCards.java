// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Scratch cards: the task ScCard and the lucky scratch game (gameCode GameLuckyScratch of GameValue):
 * 10 cards a day, 5 minutes between cards (an ad may cut the wait); each card is drawn from the
 * account, day and card number: one in four hits the big prize, the others pay a small gold amount.
 */
final class ScratchCards implements Feature {
    static final int ACTIVITY_ID = 30;
    static final String GAME = "GameLuckyScratch";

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
