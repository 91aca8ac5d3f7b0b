// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** One visitor account: identity, ledger, daily counters and the state each feature keeps for it. */
public final class User {
    private final Backend b;
    public final String device;
    public final String uk;
    public final String appId;
    public final long createTime;
    public String token;

    private long gold;
    private long todayGold;
    private String todayGoldDay = "";
    /** Yuan paid out so far (ALL_WITHDRAW). */
    public double allWithdraw;
    /** The last award (task code and gold), which a double (activity 36) repeats once. */
    public String lastAwardCode;
    public long lastAwardAmount;
    public boolean lastAwardDoubled = true;

    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Long> times = new HashMap<>();
    private final Map<Class<?>, Object> states = new HashMap<>();

    User(Backend b, String device, long createTime) {
        this.b = b;
        this.device = device;
        this.createTime = createTime;
        this.uk = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        this.appId = "1";
    }

    /** Days since the account was made, counting the first day as 1. */
    public int activeDay() {
        long start = java.time.Instant.ofEpochMilli(createTime).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toEpochDay();
        return (int) (b.today().toEpochDay() - start) + 1;
    }

    public long gold() {
        return gold;
    }

    public long todayGold() {
        return b.day().equals(todayGoldDay) ? todayGold : 0;
    }

    /** Adds gold (GOLD and TODAY_GOLD) and returns the new balance. */
    public long credit(long amount) {
        todayGold = todayGold() + amount;
        todayGoldDay = b.day();
        gold += amount;
        return gold;
    }

    /** Takes gold off the balance (fees, withdrawals); the caller checks the balance first. */
    public long debit(long amount) {
        gold -= amount;
        return gold;
    }

    /**
     * Credits an award for a task and answers in ReportReturn's shape
     * {awardAmount, currentAmount, uaStatus, ...}; the award becomes the one a double repeats.
     */
    public JsonObject award(TaskDef task, long amount, String uaStatus) {
        long balance = credit(amount);
        if (task != null && amount > 0) {
            lastAwardCode = task.code;
            lastAwardAmount = amount;
            lastAwardDoubled = false;
        }
        JsonObject o = new JsonObject();
        if (task != null) {
            o.addProperty("activityId", task.activityId);
            o.addProperty("code", task.code);
            o.addProperty("name", task.name);
        }
        o.addProperty("assetType", "GOLD");
        o.addProperty("awardAmount", amount);
        o.addProperty("awardCash", String.valueOf(amount / 10000.0));
        o.addProperty("currentAmount", balance);
        o.addProperty("uaStatus", uaStatus == null ? "{}" : uaStatus);
        return o;
    }

    /** Today's count under a key (e.g. a task code). */
    public int count(String key) {
        return counts.getOrDefault(b.day() + "/" + key, 0);
    }

    public int incr(String key) {
        int n = count(key) + 1;
        counts.put(b.day() + "/" + key, n);
        return n;
    }

    /** A count kept for the account's whole life (once-only tasks). */
    public int total(String key) {
        return counts.getOrDefault("all/" + key, 0);
    }

    public int incrTotal(String key) {
        int n = total(key) + 1;
        counts.put("all/" + key, n);
        return n;
    }

    /** The server time of the last {@link #touch}, or 0. */
    public long lastTime(String key) {
        return times.getOrDefault(key, 0L);
    }

    public void touch(String key) {
        times.put(key, b.now());
    }

    /** The state a feature keeps for this account, made by its no-argument constructor on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(Class<T> type) {
        return (T) states.computeIfAbsent(type, t -> {
            try {
                java.lang.reflect.Constructor<?> c = t.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
