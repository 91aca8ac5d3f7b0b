/*
 * Presenter that sends invite requests through RetrofitClient's InviteApi and hands the responses
 * to consumer objects bound to it. onComplete fetches invite awards, onError posts a JSON body to
 * getInviteInfo, and onSuccess posts the same kind of body with an invite code to enterInviteCode.
 * Each request is composed with Transformer.threadTransformer() before it is subscribed. Each
 * chain stops silently at the first null among the client, the service, the observable and the
 * composed observable. The view is registered with the presenter in the constructor.
 */
package app.core;

import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.out.MoneySdk;


import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class InviteCodePresenter implements ResultCallback5 {
    public final InviteCallback mView;
    public final String tag;

    public InviteCodePresenter(InviteCallback inviteCallback) {
        Intrinsics.checkParameterIsNotNull(inviteCallback, "mView");
        this.mView = inviteCallback;
        this.tag = "InviteCodePresenter";
        // mView and tag are assigned before this call, so anything the view does with the
        // presenter here already sees them set.
        this.mView.onInviteRecords(this);
    }

    /**
     * access$getMView$p and getView return the same mView field, and the two tag accessors both
     * return tag.
     */
    public static final InviteCallback access$getMView$p(InviteCodePresenter presenter) {
        return presenter.mView;
    }

    public static final String access$getTag$p(InviteCodePresenter presenter) {
        return presenter.tag;
    }

    public static final InviteCallback getView(InviteCodePresenter presenter) {
        return presenter.mView;
    }

    public static final String getTag(InviteCodePresenter presenter) {
        return presenter.tag;
    }

    @Override
    public void onComplete() {
        // If getInstance returns null, nothing is sent and no consumer ever runs.
        RetrofitClient retrofitClient = RetrofitClient.Companion.getInstance();
        if (retrofitClient != null) {
            InviteApi inviteApi = retrofitClient.createService(InviteApi.class);
            if (inviteApi != null) {
                Observable inviteAwards = inviteApi.getInviteAwards();
                if (inviteAwards != null) {
                    Observable composed = inviteAwards.compose(Transformer.threadTransformer());
                    if (composed != null) {
                        // Success goes to InviteCodeConsumer2 and failure to ErrorConsumer4, each
                        // holding this presenter.
                        composed.subscribe(new InviteCodeConsumer2(this), new ErrorConsumer4(this));
                    }
                }
            }
        }
    }

    /**
     * gameCode is the game code. The body carries it, three cached flags fixed at 1, the current
     * time and a bizAction object with version name, version code and channel.
     */
    @Override
    public void onError(String gameCode) {
        // Checked exceptions from JSONObject.put, and any other throwable, leave the method
        // unchanged through sneakyThrow.
        try {
            Intrinsics.checkParameterIsNotNull(gameCode, "gameCode");
            JSONObject params = new JSONObject();
            params.put("gameCode", gameCode);
            params.put("cachedInterstitial", 1);
            params.put("cachedVideo", 1);
            params.put("cachedNative", 1);
            // timestamp is taken when the body is built, in milliseconds since the epoch.
            params.put("timestamp", System.currentTimeMillis());
            JSONObject bizAction = new JSONObject();
            bizAction.put("productversionname", AppInfoUtil.getAppVersionName());
            bizAction.put("productversioncode", AppInfoUtil.getAppVersionCode());
            bizAction.put("channel", MoneySdk.getChannel());
            params.put("bizAction", bizAction);
            // The whole params object, with bizAction nested as a JSON object, is serialised into
            // the request body.
            RequestBody body = RequestBody.create(MediaType.get("application/json"), params.toString());
            RetrofitClient retrofitClient = RetrofitClient.Companion.getInstance();
            if (retrofitClient != null) {
                InviteApi inviteApi = retrofitClient.createService(InviteApi.class);
                if (inviteApi != null) {
                    Intrinsics.checkExpressionValueIsNotNull(body, "body");
                    Observable inviteInfo = inviteApi.getInviteInfo(body);
                    if (inviteInfo != null) {
                        Observable composed = inviteInfo.compose(Transformer.threadTransformer());
                        if (composed != null) {
                            // Responses go to GameCodeConsumer and errors to ErrorLogConsumer3.
                            composed.subscribe(new GameCodeConsumer(this), new ErrorLogConsumer3(this));
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw in front of it lets Java treat this
            // path as ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * inviteCode is the invite code, passed to enterInviteCode as its own argument; gameCode is
     * the game code, and the body is built as in onError.
     */
    @Override
    public void onSuccess(String inviteCode, String gameCode) {
        try {
            Intrinsics.checkParameterIsNotNull(inviteCode, "inviteCode");
            Intrinsics.checkParameterIsNotNull(gameCode, "gameCode");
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
            RequestBody body = RequestBody.create(MediaType.get("application/json"), params.toString());
            RetrofitClient retrofitClient = RetrofitClient.Companion.getInstance();
            if (retrofitClient != null) {
                InviteApi inviteApi = retrofitClient.createService(InviteApi.class);
                if (inviteApi != null) {
                    Intrinsics.checkExpressionValueIsNotNull(body, "body");
                    // The invite code is passed as its own argument, apart from the JSON body.
                    Observable enterInviteCode = inviteApi.enterInviteCode(inviteCode, body);
                    if (enterInviteCode != null) {
                        Observable composed = enterInviteCode.compose(Transformer.threadTransformer());
                        if (composed != null) {
                            // Responses go to InviteCodeConsumer and errors to ErrorConsumer3.
                            composed.subscribe(new InviteCodeConsumer(this), new ErrorConsumer3(this));
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable is
        // thrown as it is, checked or not.
        throw (T) thrown;
    }
}
