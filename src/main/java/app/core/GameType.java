/*
 * Game name constants held as statics. turnTable is final, while openbox, luckyScratch and invite
 * can be reassigned, and the three getters return those current values.
 */
package app.core;

public final class GameType {
    public static final GameType INSTANCE = new GameType();
    public static final String turnTable = "GameTurnTable";
    public static String openbox = "GameOpenbox";
    public static String luckyScratch = "GameLuckyScratch";
    public static String invite = "GameInvite";

    public final String getInvite() {
        return invite;
    }

    public final String getLuckyScratch() {
        return luckyScratch;
    }

    public final String getOpenbox() {
        return openbox;
    }
}
