/*
 * Builds and sends "gamemoneysdk_sdk_game_main" events through EventBuilder: the constructor seeds
 * every key with a neutral value, the chained setters overwrite single keys, and the report
 * methods set a group of keys and then call send. Values stay in the builder between sends, so a
 * key that a report method does not set keeps whatever an earlier call or initCommonParams put
 * there. For example, reportGameShow leaves theme_name and page untouched.
 */
package app.core;

import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;

import java.util.List;

public class GameMainReport extends EventBuilder{
    public GameMainReport() {
       super("gamemoneysdk_sdk_game_main");
       initCommonParams();
    }

    /**
     * Puts every key up front, so each sent event carries the full key set even when a report
     * method sets only some of them.
     */
    public final void initCommonParams(){
        setGameName("");
        setTab("");
        setAction(0);
        setX((short) 0);
        setY((short) 0);
        setGameType("");
        setSdkVer(SdkEntry.getSdkVersion());
        setTypeName("");
        setThemeName("");
        setThemeStyle(0);
        setGameState(0);
        setPage(0);
        setMainStyle(0);
        setBanner("");
        // config_ver comes from the cached tab info's order version, or "0" when no tab info is
        // cached.
        CmGameClassifyTabsInfo result = GameTabsCache.getClassifyTabsInfo();
        if(result != null){
            setConfigVer(Integer.toString(result.getOrderVersion()));
        }else {
            setConfigVer("0");
        }
    }

    /**
     * Each setter writes one key through put and returns this, so calls can be chained.
     */
    public final GameMainReport setGameState(final int gameState) {
        put("game_state", gameState);
        return this;
    }
    public final GameMainReport setTab(final String tab) {
        put("tab", tab);
        return this;
    }
    public final GameMainReport setThemeStyle(final int themeStyle) {
        put("theme_style", themeStyle);
        return this;
    }
    public GameMainReport setSdkVer(final String ver){
       put("sdk_ver", ver);
       return this;
    }
    public GameMainReport setConfigVer(final String configVer){
        put("config_ver", configVer);
        return this;
    }
    public final GameMainReport setAction(final int action) {
        put("action", action);
        return this;
    }

    public GameMainReport setBanner(final String banner) {
        put("banner", banner);
        return this;
    }
    public final GameMainReport setThemeName(final String themeName) {
        put("theme_name", themeName);
        return this;
    }
    public GameMainReport setGameType(final String gameType) {
        put("game_type", gameType);
        return this;
    }
    public final GameMainReport setTypeName(final String typeName) {
        put("type_name", typeName);
        return this;
    }
    public final GameMainReport setGameName(final String gameName) {
        put("gamename", gameName);
        return this;
    }
    public GameMainReport setMainStyle(final int style) {
        put("main_style", style);
        return this;
    }
    /**
     * Coordinates are stored as shorts; the report methods that take int coordinates narrow them
     * before calling these setters.
     */
    public final GameMainReport setY(final short y) {
        put("y", y);
        return this;
    }
    public final GameMainReport setX(final short x) {
        put("x", x);
        return this;
    }
    public GameMainReport setPage(final int page) {
        put("page", page);
        return this;
    }

    public void reportGameClick(String gameName, String gameType, int action,
                               short x, short y, int mainStyle){
        // Logs before the try block, so the line appears even if setting or sending fails.
        Log.d("gamemoneysdk_game_main", "gameName=" + gameName +", x="+x+", y="+y);
        try {
            setGameName(gameName);
            setAction(action);
            setX(x);
            setY(y);
            // Sets sdk_ver to an empty string, replacing the SDK version set at construction for
            // this send and any later send on the same instance.
            setSdkVer("");
            setGameType(gameType);
            setMainStyle(mainStyle);
            // Any exception from the setters or send is caught and dropped here, while the other
            // report methods let exceptions propagate.
            send();
        }catch (Exception e){
        }
    }

    public void reportGameStart(int mainStyle, String gameName,int x, int y,
                                   String gameType, String themeName, int themeStyle, int page){

        // Start events carry action 2 and game_state 2; show events use action 2 with game_state
        // 1.
        setAction(2);
        setGameState(2);
        setMainStyle(mainStyle);
        setGameName(gameName);
        // The int coordinates are narrowed to short, so values outside -32768..32767 wrap around;
        // 40000 becomes -25536.
        setX((short) x);
        setY((short)y);
        setGameType(gameType);
        setThemeName(themeName);
        setThemeStyle(themeStyle);
        setPage(page);
        send();
    }
    /**
     * Joins the items with commas and returns "" for a null or empty list. The separator test
     * checks the builder's length, so empty strings add no comma while the builder is still empty:
     * ["", "a"] yields "a".
     */
    public static String join(List<String> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public void reportGameShow(int mainStyle, String gameName,int x, int y, String gameType){
        setAction(2);
        setGameState(1);
        setMainStyle(mainStyle);
        setGameName(gameName);
        setX((short) x);
        setY((short)y);
        setGameType(gameType);
        send();
    }

    public void reportGameFinish(String gameName,int x, int y,
                                   String gameType, String themeName, int themeStyle,
                            int gameState, int mainStyle, int page){
        // Finish events use action 6 and take game_state from the caller instead of a fixed value.
        setAction(6);
        setGameName(gameName);
        setX((short) x);
        setY((short)y);
        setGameType(gameType);
        setThemeName(themeName);
        setThemeStyle(themeStyle);
        setGameState(gameState);
        setMainStyle(mainStyle);
        setPage(page);
        send();
    }
}
