// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonObject;

import java.util.function.Function;

/** A task of the task list (api/v1/ua/activities) and the rules the tracking dispatcher applies to it. */
public final class TaskDef {
    public final int activityId;
    public final String code;
    public final String name;
    public String activityCode;
    public String title;
    public String secondTitle;
    public String desc;
    /** The config JSON text the client reads (e.g. register's configList). */
    public String config;
    public int acType;
    public String redirectUrl;
    public String icon;
    /** Gold paid per report. */
    public int award;
    /** Task group; null shows as the daily group. */
    public String type;
    public int priority;
    public int tabIndex;
    public String tabName;
    /** Reports a user may make a day (0 = no daily cap), and the code answered past it. */
    public int dayLimit;
    public int limitCode = 30202;
    /** Minimum time between two reports (30202 when too soon). */
    public long cooldownMs;
    /** Paid once in the account's life (30202 afterwards). */
    public boolean once;
    /** The user's uaStatus text in the list; null gives {usedNum, limitNum} for once-only and capped tasks. */
    public Function<User, String> uaStatus;

    public TaskDef(int activityId, String code, String name) {
        this.activityId = activityId;
        this.code = code;
        this.name = name;
        this.title = name;
    }

    public TaskDef award(int gold) {
        this.award = gold;
        return this;
    }

    public TaskDef limit(int perDay) {
        this.dayLimit = perDay;
        return this;
    }

    public TaskDef cooldown(long ms) {
        this.cooldownMs = ms;
        return this;
    }

    public TaskDef once() {
        this.once = true;
        return this;
    }

    public TaskDef config(String json) {
        this.config = json;
        return this;
    }

    public TaskDef activityCode(int c) {
        this.activityCode = String.valueOf(c);
        return this;
    }

    /** The task as the client's Task reads it, for one user. */
    JsonObject toJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("activityId", activityId);
        o.addProperty("code", code);
        o.addProperty("activityCode", activityCode);
        o.addProperty("name", name);
        o.addProperty("title", title);
        o.addProperty("secorndTitle", secondTitle);
        o.addProperty("desc", desc);
        o.addProperty("config", config);
        o.addProperty("acType", acType);
        o.addProperty("redirectUrl", redirectUrl);
        o.addProperty("icon", icon);
        o.addProperty("awardAmount", String.valueOf(award));
        o.addProperty("buttonCoin", String.valueOf(award));
        o.addProperty("type", type);
        o.addProperty("priority", priority);
        o.addProperty("tabIndex", tabIndex);
        o.addProperty("tabName", tabName);
        String ua = uaStatus != null ? uaStatus.apply(u)
                : once ? "{\"usedNum\":" + u.total(code) + ",\"limitNum\":1}"
                : dayLimit > 0 ? "{\"usedNum\":" + u.count(code) + ",\"limitNum\":" + dayLimit + "}" : "{}";
        o.addProperty("uaStatus", ua);
        return o;
    }
}
