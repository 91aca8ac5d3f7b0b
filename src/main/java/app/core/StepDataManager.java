/*
 * Holds today's step count for the logged-in account in one shared instance. refresh() clears it
 * to -1, and load() fills it from the server's step result when the request succeeds.
 */
package app.core;

import com.lanvelia.data.StepResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;

/**
 * Keeps the account's step count as the server last sent it; refreshed after each login.
 */
public final class StepDataManager {
    public static final StepDataManager instance = new StepDataManager();

    /** Today's steps on the server; -1 until loaded. */
    public volatile int todaySteps = -1;

    /** Forgets the loaded count (a new login may be another account). */
    public void refresh() {
        todaySteps = -1;
    }

    /** Loads today's steps from the server. */
    public void load() {
        RetrofitUtils retrofit = RetrofitUtils.Companion.getInstance();
        // Without a Retrofit instance, load does nothing and the count keeps its current value.
        ApiService api = retrofit != null ? retrofit.create(ApiService.class) : null;
        if (api != null) {
            api.getStep().compose(Transformer.threadTransformer()).subscribe(
                    (StepResult result) -> {
                        // A result that is not OK or has no data, like any request failure, leaves
                        // todaySteps as it was, which may still be -1.
                        if (result.isResultOk() && result.getData() != null) {
                            todaySteps = result.getData().todaySteps;
                        }
                    },
                    (Throwable e) -> EliudLog.e("StepDataManager", e));
        }
    }
}
