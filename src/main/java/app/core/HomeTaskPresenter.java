/*
 * Presenter that makes network calls for a match screen and routes their results to consumers
 * built with this presenter. The constructor hands itself to the view through showMatchList.
 * onStatusChanged fetches the current data for a type, and onInfoReceived posts a tracking body.
 * Both go through RetrofitUtils, MatchApi and Transformer.threadTransformer, with errors sent to
 * ErrorLogConsumer.
 */
package app.core;

import android.text.TextUtils;

import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import io.reactivex.Observable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeTaskPresenter implements ActionCallback3 {
    public static final Companion Companion = new Companion(null);

    public final MatchDetailView view;

    public HomeTaskPresenter(MatchDetailView mView) {
        this.view = mView;
        this.view.showMatchList(this);
    }

    public static final MatchDetailView getView(HomeTaskPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onStatusChanged(int dbt) {
        Observable currentDbs;
        RetrofitUtils instance = RetrofitUtils.Companion.getInstance();

        // If the Retrofit instance, the API or any step of the chain is null, no request is made
        // and nothing is reported.
        if (instance != null) {
            MatchApi aApi = instance.create(MatchApi.class);
            if (aApi != null && (currentDbs = aApi.getCurrentDbs(dbt)) != null) {
                Observable map = currentDbs.compose(Transformer.threadTransformer());
                if (map != null) {
                    map.subscribe(new MatchDataConsumer(this), ErrorLogConsumer.instance);
                    return;
                }
            }
        }
    }

    @Override
    public void onInfoReceived(String reqType, String dbsId, String dbsType, String step, String dbsUserId) {
        try {
            JSONObject uaStatus = new JSONObject();
            JSONObject json = new JSONObject();
            // Only non-empty arguments are added to the inner object; null or empty ones are left
            // out.
            if (!TextUtils.isEmpty(reqType)) {
                json.put("reqType", reqType);
            }
            if (!TextUtils.isEmpty(dbsId)) {
                json.put("dbsId", dbsId);
            }
            if (!TextUtils.isEmpty(dbsType)) {
                json.put("dbsType", dbsType);
            }
            if (!TextUtils.isEmpty(step)) {
                json.put("step", step);
            }
            if (!TextUtils.isEmpty(dbsUserId)) {
                json.put("dbsUserId", dbsUserId);
            }
            // The inner object is stored as a JSON string, not as a nested object: with only
            // reqType "a" set, uaStatus becomes the string {"reqType":"a"} next to activityId
            // "43".
            uaStatus.put("uaStatus", json.toString());
            uaStatus.put("activityId", "43");

            RequestBody body = RequestBody.create(MediaType.get("application/json"), uaStatus.toString());

            RetrofitUtils instance = RetrofitUtils.Companion.getInstance();

            if (instance != null) {
                MatchApi aApi = instance.create(MatchApi.class);
                if (aApi != null) {
                    Observable trackUa = aApi.trackUa(body);
                    if (trackUa != null) {
                        Observable map = trackUa.compose(Transformer.threadTransformer());
                        if (map != null) {
                            Observable map2 = map.map(MatchResultMapper.INSTANCE);
                            if (map2 != null) {
                                // The consumer is built with this call's reqType and receives each
                                // result after MatchResultMapper has mapped it.
                                map2.subscribe(new MatchResultConsumer(this, reqType), ErrorLogConsumer.instance);
                            }
                        }
                    }
                }
            }

        } catch (Throwable th) {
            // Checked exceptions such as JSONException leave this method unwrapped, even though it
            // declares none.
            throw sneakyThrow(th);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown without any
        // ClassCastException.
        throw (T) thrown;
    }

    /**
     * Empty companion holder; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
