/*
 * Maps many alias names onto a few broadcast action strings, so senders and receivers written
 * against different names still match on one intent action. Each alias is a compile-time constant
 * copied from a base action, so callers inline the text and must be rebuilt if a base value
 * changes.
 */
package app.core;

/**
 * Local broadcast actions of the money SDK. The modules name the same three events (balance
 * changed, task reported, sign-in changed) differently; each name carries its event's action.
 */
public final class BroadcastActions {
    public static final String BALANCE = "com.lanvelia.action.UPDATE_BALANCE";
    public static final String TASK = "com.lanvelia.action.UPDATE_TASK";
    public static final String SIGN = "com.lanvelia.action.UPDATE_SIGN";

    /**
     * All six aliases below resolve to BALANCE, so a receiver registered under any one of them
     * also gets broadcasts sent under any other.
     */
    public static final String REFRESH = BALANCE;
    public static final String ACTION_REFRESH = BALANCE;
    public static final String REFRESH_ACTION = BALANCE;
    public static final String HOME_REFRESH_ACTION = BALANCE;
    public static final String UPDATE_BALANCE = BALANCE;
    public static final String ACTION_BALANCE_REFRESH = BALANCE;

    /**
     * Every task alias equals TASK, including the video ones, so a receiver cannot tell video
     * reports from other task reports by action alone.
     */
    public static final String ACTION_UPDATE = TASK;
    public static final String UPDATE_ACTION = TASK;
    public static final String HOME_UPDATE_ACTION = TASK;
    public static final String UPDATE_TASK = TASK;
    public static final String ACTION_VIDEO_ADS_TASK = TASK;
    public static final String ACTION_TASK_REPORTED = TASK;
    public static final String ACTION_VIDEO_TASK_REPORTED = TASK;

    /**
     * All five resolve to SIGN, ACTION_NO_REFRESH and ACTION_IGNORED included, so a receiver of
     * SIGN also gets broadcasts sent under those names.
     */
    public static final String RELOAD_ACTION = SIGN;
    public static final String HOME_RELOAD_ACTION = SIGN;
    public static final String UPDATE_SIGN = SIGN;
    public static final String ACTION_NO_REFRESH = SIGN;
    public static final String ACTION_IGNORED = SIGN;

    /**
     * Logout and login success have their own action strings and share no alias with the three
     * events above.
     */
    public static final String ACTION_LOGOUT = "com.lanvelia.action.LOGOUT";
    public static final String LOGIN_SUCCESS = "com.lanvelia.action.LOGIN_SUCCESS";

    private BroadcastActions() {
    }
}
