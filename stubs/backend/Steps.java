// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Steps: today's count, the encoded upload (Base64 of {"currentSt","step"}, as EncryptUtil makes it),
 * capped at 10000 a day, and gold for the steps not yet paid.
 */
final class Steps implements Feature {
    static final int DAY_CAP = 10000;
    /** Steps per gold coin. */
    static final int STEPS_PER_GOLD = 10;

    /** Steps and paid steps per day. */
    static final class StepState {
        final Map<String, Integer> steps = new HashMap<>();
        final Map<String, Integer> paid = new HashMap<>();
    }

    @Override
    public void install(Backend b) {
        b.route("GET", "/api/v1/step/getUserStepDetail", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("todaySteps", req.user.state(StepState.class).steps.getOrDefault(req.backend.day(), 0));
            return o;
        });
        b.route("POST", "/api/v1/step/uploadAndExSteps", req -> {
            String enc = req.param("encryptedData");
            JsonObject data;
            try {
                data = JsonParser.parseString(new String(Base64.getDecoder().decode(enc), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "encryptedData can't be read");
            }
            if (!data.has("step") || !data.has("currentSt")) {
                throw new ApiError(400, "step or currentSt missing");
            }
            StepState st = req.user.state(StepState.class);
            String day = req.backend.day();
            int steps = Math.max(st.steps.getOrDefault(day, 0), Math.min(Math.max(data.get("step").getAsInt(), 0), DAY_CAP));
            st.steps.put(day, steps);
            JsonObject o = new JsonObject();
            o.addProperty("addCoin", pay(req.user, st, day, steps));
            o.addProperty("todaySteps", steps);
            return o;
        });
        b.route("POST", "/api/v1/step/exSteps", req -> {
            StepState st = req.user.state(StepState.class);
            String day = req.backend.day();
            int steps = Math.min(Math.max(req.intParam("step", 0), 0), st.steps.getOrDefault(day, 0));
            JsonObject o = new JsonObject();
            o.addProperty("coin", pay(req.user, st, day, steps));
            return o;
        });
    }

    /** Pays the steps up to {@code steps} that were not paid yet today; returns the gold. */
    private static int pay(User u, StepState st, String day, int steps) {
        int paid = st.paid.getOrDefault(day, 0);
        int coins = Math.max(steps - paid, 0) / STEPS_PER_GOLD;
        if (coins > 0) {
            st.paid.put(day, paid + coins * STEPS_PER_GOLD);
            u.credit(coins);
        }
        return coins;
    }
}
