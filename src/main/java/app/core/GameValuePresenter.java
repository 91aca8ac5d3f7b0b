/*
 * Sends game-value requests for a game code to the server: onSuccess starts a game, onCancel
 * finishes one and onError reports an ad statistic. Each method builds a JSON body holding the
 * code, three cached-ad flags fixed at 1 and a bizAction object with the app version name, version
 * code and channel. It posts that body through the shared Retrofit client and subscribes a result
 * consumer and an error consumer, each given this presenter. The constructor registers the
 * presenter with its view. Any exception while building the request is rethrown unchecked.
 */
package app.core;

import io.reactivex.Observable;

import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.out.MoneySdk;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameValuePresenter implements ResultCallback {

    /**
     * Fixed log tag, read by other classes through getTag.
     */
    public final String tag;
    public final GameValueListener view;

    public GameValuePresenter(GameValueListener view) {
        this.view = view;

        this.tag = "GVPresenter";

        // onAttach runs inside the constructor, so the view receives this presenter before
        // construction ends; view and tag are already assigned at that point.
        this.view.onAttach(this);
    }

    /**
     * Static accessors that expose the view and the tag to code holding a presenter reference.
     */
    public static final GameValueListener getView(GameValuePresenter presenter) {
        return presenter.view;
    }

    public static final String getTag(GameValuePresenter presenter) {
        return presenter.tag;
    }

    // 开始游戏
    @Override
    public void onSuccess(String gameCode) {
        try {
            JSONObject params = new JSONObject();
            params.put("gameCode", gameCode);
            params.put("cachedInterstitial", 1);
            params.put("cachedVideo", 1);
            params.put("cachedNative", 1);
            // Start and finish requests carry the current epoch milliseconds; the stat body built
            // in onError has no timestamp.
            params.put("timestamp", System.currentTimeMillis());

            JSONObject bizAction = new JSONObject();
            bizAction.put("productversionname", AppInfoUtil.getAppVersionName());
            bizAction.put("productversioncode", AppInfoUtil.getAppVersionCode());
            bizAction.put("channel", MoneySdk.getChannel());
            params.put("bizAction", bizAction);

            // The body is the params object serialized as JSON text.
            RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), params.toString());

            // If the client, the service, the observable or the composed observable is null, the
            // request is skipped silently: no consumer runs and the view gets no callback.
            RetrofitClient client = RetrofitClient.Companion.getInstance();
            if (client != null) {
                InviteApi api = client.createService(InviteApi.class);
                if (api != null) {
                    Observable call = api.startGame(requestBody);
                    if (call != null) {
                        // The composed observable is subscribed, not the raw call.
                        // GameValueConsumer3 receives this presenter and gameCode;
                        // StartGameErrorConsumer receives only the presenter.
                        Observable scheduled = call.compose(Transformer.threadTransformer());
                        if (scheduled != null) {
                            scheduled.subscribe(new GameValueConsumer3(this, gameCode), new StartGameErrorConsumer(this));
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, because it throws itself. The outer throw lets the
            // compiler treat the branch as ending, so a JSONException from put reaches the caller
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the same body as onSuccess, but sends it to finishGame and hands the outcome to the
     * finish consumers.
     */
    @Override
    public void onCancel(String gameCode) {
      try {
        JSONObject params = new JSONObject();
        params.put("gameCode", gameCode);
        params.put("cachedInterstitial", 1);
        params.put("cachedVideo", 1);
        params.put("cachedNative", 1);
        params.put("timestamp", System.currentTimeMillis());

        JSONObject bizAction = new JSONObject();
        bizAction.put("productversionname", AppInfoUtil.getAppVersionName());
        bizAction.put("productversioncode", AppInfoUtil.getAppVersionCode());
        bizAction.put("channel", MoneySdk.getChannel());
        params.put("bizAction", bizAction);

        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), params.toString());

        RetrofitClient client = RetrofitClient.Companion.getInstance();
        if (client != null) {
            InviteApi api = client.createService(InviteApi.class);
            if (api != null) {
                Observable call = api.finishGame(requestBody);
                if (call != null) {
                    Observable scheduled = call.compose(Transformer.threadTransformer());
                    if (scheduled != null) {
                        // GameValueConsumer2 receives gameCode, so the result can be matched to
                        // the game that finished.
                        scheduled.subscribe(new GameValueConsumer2(this, gameCode), new FinishGameErrorConsumer(this));
                    }
                }
            }
        }
      } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reports an ad statistic: statType is copied as given, and adType decides the two flags in
     * the nested stat object.
     */
    @Override
    public void onError(String gameCode, int statType, String adType) {
        try {
            JSONObject params = new JSONObject();
            params.put("gameCode", gameCode);
            // interstitial starts at 1, but cachedInterstitial is written from a literal 1, so
            // later changes to the variable affect only the stat object.
            int interstitial = 1;
            params.put("cachedInterstitial", 1);
            params.put("cachedVideo", 1);
            params.put("cachedNative", 1);

            JSONObject bizAction = new JSONObject();
            bizAction.put("productversionname", AppInfoUtil.getAppVersionName());
            bizAction.put("productversioncode", AppInfoUtil.getAppVersionCode());
            bizAction.put("channel", MoneySdk.getChannel());
            params.put("bizAction", bizAction);

            JSONObject stat = new JSONObject();
            int video = 0;
            // Examples: "ins" gives interstitial 1 and video 0; "rvideo" gives interstitial 0 and
            // video 1; any other value, null included, gives 0 for both.
            if (!"ins".equals(adType)) {
                if ("rvideo".equals(adType)) {
                    interstitial = 0;
                    video = 1;
                } else {
                    interstitial = 0;
                }
            }
            stat.put("video", video);
            stat.put("interstitial", interstitial);
            stat.put("statType", statType);
            params.put("stat", stat);

            RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), params.toString());

            RetrofitClient client = RetrofitClient.Companion.getInstance();
            if (client != null) {
                InviteApi api = client.createService(InviteApi.class);
                if (api != null) {
                    Observable call = api.reportStat(requestBody);
                    if (call != null) {
                        Observable scheduled = call.compose(Transformer.threadTransformer());
                        if (scheduled != null) {
                            // The stat result consumer receives gameCode; the error consumer
                            // receives only the presenter.
                            scheduled.subscribe(new ReportStatResultConsumer(this, gameCode), new ReportStatErrorConsumer(this));
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, propagates unchanged, while callers see only an unchecked type in the signature.
        throw (T) thrown;
    }
}
