/*
 * Uploads step progress. Each onProgress call puts the two values into a JSON object, encrypts its
 * text with EncryptUtil and subscribes to ApiService.uploadSteps after Transformer's thread
 * switching. Results go to StepUploadConsumer and errors to StepUploadErrorConsumer, both built
 * with this reporter. The constructor hands the reporter to its listener straight away.
 */
package app.core;

import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.utils.EncryptUtil;

import org.json.JSONObject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述：用于提交步数进度
 */
public final class RewardStepReporter implements ProgressListener2 {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);


    /**
     * Subscription of the latest upload; each call overwrites it, and it becomes null when
     * RetrofitUtils, the API proxy or an Observable in the chain is null.
     */
    public Disposable request;
    public UploadCallback listener;

    public RewardStepReporter(final UploadCallback listener) {
        this.listener = listener;
        final UploadCallback listener2 = this.listener;
        if (listener2 != null) {
            // A null listener is simply not notified.
            listener2.onStepResult(this);
        }
    }

    @Override
    public void onProgress(final long unused, final int type) {
        try {
            JSONObject data = new JSONObject();
            // The first argument is sent as currentSt and the second as step; onProgress(1200, 3)
            // encrypts {"currentSt":1200,"step":3}.
            data.put("currentSt", unused);
            data.put("step", type);

            String mDataJsonString = EncryptUtil.encrypt(data.toString());

            RetrofitUtils retrofit = RetrofitUtils.Companion.getInstance();
            Disposable disposable = null;
            if (retrofit != null) {
                ApiService apiService = retrofit.create(ApiService.class);
                if (apiService != null) {
                    Intrinsics.checkExpressionValueIsNotNull(mDataJsonString, "mDataJsonString");
                    Observable Observable = apiService.uploadSteps(mDataJsonString);
                    if (Observable != null) {
                        // compose comes before subscribe so the threading from threadTransformer
                        // applies to this request and its callbacks.
                        Observable = Observable.compose(Transformer.threadTransformer());
                        if (Observable != null) {
                            Disposable result = Observable.subscribe(new StepUploadConsumer(this), new StepUploadErrorConsumer(this));
                            disposable = result;
                        }
                    }
                }
            }

            this.request = disposable;
        } catch (Throwable throwable) {
            // Checked exceptions such as JSONException from put are rethrown unwrapped, keeping
            // their original type without a throws clause.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only allows writing throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Static accessor for the listener.
     */
    public static final UploadCallback getListener(RewardStepReporter stepReporter) {
        return stepReporter.listener;
    }

    /**
     * Empty companion holder; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
