/*
 * Builds a gamemoneysdk_gameplaytime event; each setter stores one value and returns this, so
 * calls chain like new GamePlayTimeReport().setGameName(name).setGameTime(30).
 */
package app.core;

/**
 * 游戏玩游戏的时间上报
 */
public class GamePlayTimeReport extends EventBuilder {
    public GamePlayTimeReport() {
        super("gamemoneysdk_gameplaytime");
    }

    public GamePlayTimeReport setGameTime(int gameTime) {
        put("game_time", gameTime);
        return this;
    }

    public GamePlayTimeReport setRemark(String remark) {
        put("", remark);
        return this;
    }

    public GamePlayTimeReport setGameName(String gameName) {
        put("game_name", gameName);
        return this;
    }

    public GamePlayTimeReport setExtra(String extra) {
        put("", extra);
        return this;
    }
}
