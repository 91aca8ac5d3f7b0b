/*
 * Loads the user's step info and sends a step value through ApiService, with each call building a
 * new service from the RetrofitUtils singleton and running an RxJava chain. getStep records a
 * statistics event, requests step info, maps each response with StepResultMapper and passes it to
 * a StepInfoConsumer bound to this presenter. exStep posts the value as a string map and routes
 * results checked by StepResultChecker2 to a StepResultConsumer. Errors go to the logging
 * consumers. The constructor hands itself to the view through setPresenter before construction
 * finishes, so the view must not expect other setup at that point.
 */
package com.lanvelia.step;

import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.stat.StatUtil;

import app.core.ApiService;
import app.core.ErrorLogConsumer2;
import app.core.StepErrorLogger;
import app.core.StepInfoConsumer;
import app.core.StepResultChecker2;
import app.core.StepResultConsumer;
import app.core.StepResultMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.Observable;

public final class StepPresenter implements StepContract.Presenter {

    /**
     * Stateless holder; the presenter's behaviour does not depend on it.
     */
    public static final Companion Companion = new Companion(null);

    public static final String TAG = "StepPresenter";

    /**
     * May be null; the constructor only registers with a non-null view.
     */
    public final StepContract.View view;

    @Override
    public void getStep() {
        // Recorded before any null check, so the event counts even when no request is sent.
        StatUtil.get().record("main_userinfo_search");
        RetrofitUtils companion = RetrofitUtils.Companion.getInstance();
        // When getInstance returns null, no request goes out and nothing reaches the view or the
        // consumers.
        ApiService apiService = companion != null ? companion.create(ApiService.class) : null;
        Observable compose;
        if (apiService != null) {
            Observable step = apiService.getStep();
            if (step != null) {
                compose = step.compose(Transformer.threadTransformer());
            } else {
                compose = null;
            }
            if (compose != null) {
                // The mapper runs on each emitted response before the StepInfoConsumer sees it.
                Observable map = compose.map(StepResultMapper.INSTANCE);
                if (map != null) {
                    // The returned Disposable is not kept, so this presenter has no handle to the
                    // running request.
                    map.subscribe(new StepInfoConsumer(this), StepErrorLogger.INSTANCE);
                }
            }
        }
    }

    @Override
    public void exStep(int step) {
        Map<String, String> params = new HashMap<>();
        // The int is sent as text, for example exStep(1200) sends the map {step=1200} with the
        // value "1200".
        params.put("step", String.valueOf(step));
        RetrofitUtils companion = RetrofitUtils.Companion.getInstance();
        ApiService apiService = companion != null ? companion.create(ApiService.class) : null;
        Observable compose;
        Observable map;
        if (apiService != null) {
            Observable exSteps = apiService.getExSteps(params);
            if (exSteps != null) {
                compose = exSteps.compose(Transformer.threadTransformer());
            } else {
                compose = null;
            }
            if (compose != null) {
                // Uses StepResultChecker2 rather than the mapper used by getStep, so the two calls
                // shape their results differently.
                map = compose.map(StepResultChecker2.INSTANCE);
            } else {
                map = null;
            }
            if (map != null) {
                map.subscribe(new StepResultConsumer(this), ErrorLogConsumer2.INSTANCE);
            }
        }
    }

    public StepPresenter(StepContract.View view) {
        this.view = view;
        if (this.view != null) {
            StepContract.View stepView = this.view;
            stepView.setPresenter(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
