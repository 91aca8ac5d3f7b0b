/*
 * Emits the user's sign-in day count for TaskPresenter2. A blocking request fetches the raw
 * activities response, and the presenter parses the day count from its text. A non-zero count is
 * saved in SignInManager before it is emitted. Every path emits exactly one value, with 0 standing
 * for unknown or failed.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.http.RetrofitUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class SigninDaysFetcher implements ObservableOnSubscribe<Integer> {
    public final TaskPresenter2 owner;

    public SigninDaysFetcher(TaskPresenter2 taskPresenter) {
        this.owner = taskPresenter;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> daysEmitter) {
        Intrinsics.checkNotNullParameter(daysEmitter, "");
        try {
            RetrofitUtils instance = RetrofitUtils.Companion.getInstance();
            String str = null;
            ApiService apiService;
            Call<ResponseBody> call;
            Response<ResponseBody> execute;
            // Each link is null-checked; a missing RetrofitUtils, service or call means no request
            // is made and 0 is emitted.
            if (instance != null && (apiService = instance.create(ApiService.class)) != null && (call = apiService.getActivitiesRaw()) != null) {
                // execute is synchronous and blocks the subscribing thread, so this needs a
                // background scheduler.
                execute = call.execute();
            } else {
                execute = null;
            }
            if (execute != null) {
                ResponseBody body = execute.body();
                if (body != null) {
                    str = body.string();
                }
            }
            // A parsed 0 never overwrites the stored days. For example, a parse giving 3 stores
            // and emits 3, while a parse giving 0 stores nothing and emits 0.
            int i = 0;
            if (str != null) {
                Integer valueOf = Integer.valueOf(TaskPresenter2.parseSignDays(this.owner, str));
                if (valueOf.intValue() != 0) {
                    i = valueOf.intValue();
                    SignInManager.setSignedDays(i);
                }
            }
            daysEmitter.onNext(Integer.valueOf(i));
        } catch (Exception e) {
            // Network and body-read errors are logged and turned into 0, so the subscriber still
            // gets a value.
            EliudLog.e("getSigninDays", e);
            daysEmitter.onNext(0);
        }
    }
}
